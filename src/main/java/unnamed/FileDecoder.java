/*
 * ResourceDecoder that accepts any File and wraps it unchanged in a LocalFileResource, ignoring
 * the requested size and options.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public final class FileDecoder implements ResourceDecoder {
    @Override
    public final boolean canHandle(@NonNull Object obj, @NonNull Options options) {
        // The cast only checks the type, and every file is accepted.
        File file = (File) obj;
        return true;
    }

    @Override
    public final Resource decode(@NonNull Object obj, int i, int i2, @NonNull Options options) {
        File file = (File) obj;
        return new LocalFileResource(file);
    }
}
