/*
 * Decoder contract: canHandle tests whether a source is supported, and decode builds a resource of
 * the given width and height and may return null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean canHandle(@NonNull T t, @NonNull Options options) throws IOException;

    @Nullable
    Resource<Z> decode(@NonNull T t, int width, int height, @NonNull Options options) throws IOException;
}
