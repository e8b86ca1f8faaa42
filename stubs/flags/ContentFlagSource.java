// Stand-in for the Play services flag source backed by a content provider, under the name the
// merged factory class imports: the fields it reads.
package flags;

import android.content.ContentResolver;
import android.net.Uri;

public final class ContentFlagSource {
    public static final String[] projection = {"key", "value"};
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentFlagSource(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
