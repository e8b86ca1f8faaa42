// Stand-in for the image loader's ResourceTranscoder under the name the merged factory class
// imports: only the bitmap-to-drawable method it implements.
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import engine.Resource;
import load.Options;

public interface ResourceTranscoder {
    Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options);
}
