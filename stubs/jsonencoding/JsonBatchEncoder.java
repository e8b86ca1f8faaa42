// Stand-in for the Firebase encoders' JSON encoder under the name the merged callback class
// imports: only encode(), which writes an event batch as JSON text.
package jsonencoding;

import java.io.IOException;
import java.io.Writer;

import encoding.EncoderRegistry;

public interface JsonBatchEncoder extends EncoderRegistry {
    void encode(Object value, Writer writer) throws IOException;
}
