// Stand-in for the image loader's Encoder (writes data to a file) under the name the merged
// factory class imports: only the method it implements.
package load;

import java.io.File;

public interface Encoder<T> {
    boolean encodeStream(T data, File file, Options options);
}
