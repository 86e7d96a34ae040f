/*
 * Carries the image header parsers together with a MediaQuery, a BufferPool and a ContentResolver
 * in final fields.
 */
package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderContext {
    public final MediaQuery pool;
    public final BufferPool buffers;
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;

    static {
        new FileLookup(0);
    }

    public ImageHeaderContext(ArrayList parsers, MediaQuery pool, BufferPool buffers, ContentResolver resolver) {
        this.pool = pool;
        this.buffers = buffers;
        this.resolver = resolver;
        // The caller's list is stored by reference, so later changes to it are visible through
        // parsers.
        this.parsers = parsers;
    }
}
