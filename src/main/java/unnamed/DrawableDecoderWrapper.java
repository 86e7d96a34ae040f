/*
 * Turns a decoder that yields Bitmap resources into one that yields BitmapDrawable resources.
 * canHandle is delegated unchanged. decode wraps the inner Bitmap resource together with the
 * Resources given at construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class DrawableDecoderWrapper<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> decoder;
    public final Resources resources;

    public DrawableDecoderWrapper(@NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
        this.resources = resources;
        this.decoder = bitmapDecoder;
    }

    @Override
    public final boolean canHandle(@NonNull DataType source, @NonNull Options options) throws IOException {
        return decoder.canHandle(source, options);
    }

    @Override
    public final Resource<BitmapDrawable> decode(@NonNull DataType source, int width, int height, @NonNull Options options) throws IOException {
        Resource<Bitmap> bitmapResource = decoder.decode(source, width, height, options);
        // A null from the inner decoder is returned as null, not wrapped.
        if (bitmapResource == null) {
            return null;
        }

        return new LazyBitmapDrawableResource(resources, bitmapResource);
    }
}
