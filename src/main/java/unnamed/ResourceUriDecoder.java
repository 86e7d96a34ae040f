/*
 * Decodes android.resource URIs into Drawable resources. The loader loads the drawable, then
 * DrawableConverter receives it together with the bitmap pool and the requested width and height.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResourceUriDecoder implements ResourceDecoder<Uri, Drawable> {
    public final BitmapPool pool;
    public final ResourceLoader loader;

    public ResourceUriDecoder(ResourceLoader resourceLoader, BitmapPool bitmapPool) {
        this.loader = resourceLoader;
        this.pool = bitmapPool;
    }

    @Override
    public final boolean canHandle(@NonNull Uri source, @NonNull Options options) {
        // Any other scheme, or a URI with a null scheme, is refused.
        return "android.resource".equals(source.getScheme());
    }

    @Override
    @Nullable
    public final Resource decode(@NonNull Uri source, int width, int height, @NonNull Options options) {
        Resource<Drawable> resource = loader.load(source, options);
        return resource == null ? null
                : DrawableConverter.convert(pool, resource.get(), width, height);
    }
}
