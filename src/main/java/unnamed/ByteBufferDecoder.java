/*
 * ResourceDecoder that decodes a ByteBuffer by wrapping it and handing it to the Glide bitmap
 * decoder held in bitmapDecoder.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferDecoder implements ResourceDecoder {
    public final com.bumptech.glide.load.resource.bitmap.a bitmapDecoder;

    public ByteBufferDecoder(com.bumptech.glide.load.resource.bitmap.a bitmapDecoder) {
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public final boolean canHandle(@NonNull Object obj, @NonNull Options options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // Every buffer is accepted. The getClass call only forces a NullPointerException if
        // bitmapDecoder is null.
        this.bitmapDecoder.getClass();
        return true;
    }

    @Override
    public final Resource decode(@NonNull Object obj, int i, int i2, @NonNull Options options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        com.bumptech.glide.load.resource.bitmap.a decoder = this.bitmapDecoder;
        // Wraps the buffer with the decoder's c and d fields, then decodes at requested width i
        // and height i2, passing options and the decoder class's static k.
        return decoder.a(new com.bumptech.glide.load.resource.bitmap.b.a(decoder.c, byteBuffer, decoder.d), i, i2, options, com.bumptech.glide.load.resource.bitmap.a.k);
    }
}
