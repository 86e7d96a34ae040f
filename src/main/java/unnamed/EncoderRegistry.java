/*
 * Synchronized lookup from data classes to result encoders, scanning the entries list in order.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    /**
     * Pairs a data class with the encoder for it.
     */
    public static final class rEntry<T> {
        public final Class<T> dataClass;
        public final ResultEncoder<T> encoder;

        public rEntry(@NonNull Class<T> dataClass, @NonNull ResultEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }

    @Nullable
    public final synchronized <Z> ResultEncoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
        int size = this.entries.size();

        for (int i = 0; i < size; i++) {
            rEntry entry = (rEntry) this.entries.get(i);
            // Matches by assignability, so an entry for a supertype serves its subclasses, and the
            // first match wins. With entries [Object, Bitmap], a Bitmap lookup returns the Object
            // encoder.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder;
            }
        }

        // Null when nothing matches, including when the list is empty.
        return null;
    }
}
