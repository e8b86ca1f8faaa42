// Stand-in for the image loader's BitmapDrawableResource under the name the merged factory class
// imports: only obtain(), which wraps a bitmap resource as a drawable one.
package bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import engine.Resource;

public final class BitmapDrawableResource implements Resource<BitmapDrawable> {
    public final Resources resources;
    public final Resource<Bitmap> bitmapResource;

    private BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    public static Resource<BitmapDrawable> obtain(Resources resources, Resource<Bitmap> bitmapResource) {
        return bitmapResource == null ? null : new BitmapDrawableResource(resources, bitmapResource);
    }
}
