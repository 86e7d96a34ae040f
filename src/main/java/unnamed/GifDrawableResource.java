/*
 * Resource wrapper around a GifDrawable. It reports the GifDrawable class and a size, prepares a
 * bitmap for drawing, and on recycle stops the animation. Recycling also releases what the
 * drawable's frameLoader holds.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class GifDrawableResource extends DrawableResourceBase<GifDrawable> {
    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    @NonNull
    public final Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public final int getSize() {
        com.bumptech.glide.load.resource.gif.a frameLoader = ((GifDrawable) this.drawable).a.a;
        // Size is the sum of a_4.g() and field o on the loader.
        return frameLoader.a_4.g() + frameLoader.o;
    }

    @Override
    public final void initialize() {
        ((GifDrawable) this.drawable).a.a.l.prepareToDraw();
    }

    @Override
    public final void recycle() {
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        gifDrawable.stop();
        // The flag d is set only after stop() returns.
        gifDrawable.d = true;
        com.bumptech.glide.load.resource.gif.a frameLoader = gifDrawable.a.a;
        frameLoader.c.clear();
        // Bitmap l is handed to e.put and the field is nulled, so a second recycle does not hand
        // it over twice.
        Bitmap bitmap = frameLoader.l;
        if (bitmap != null) {
            frameLoader.e.put(bitmap);
            frameLoader.l = null;
        }
        frameLoader.f = false;
        // Each of the three slots i, k and n is cleared through the request manager and nulled.
        // Empty slots are skipped.
        com.bumptech.glide.load.resource.gif.a.a_2 current = frameLoader.i;
        ImageRequestManager requestManager = frameLoader.d;
        if (current != null) {
            requestManager.clear(current);
            frameLoader.i = null;
        }
        com.bumptech.glide.load.resource.gif.a.a_2 next = frameLoader.k;
        if (next != null) {
            requestManager.clear(next);
            frameLoader.k = null;
        }
        com.bumptech.glide.load.resource.gif.a.a_2 pending = frameLoader.n;
        if (pending != null) {
            requestManager.clear(pending);
            frameLoader.n = null;
        }
        // a_4 is cleared and j is set only after every slot above has been released.
        frameLoader.a_4.clear();
        frameLoader.j = true;
    }
}
