/*
 * Wraps a key with an int order, so keys that differ only in order digest, compare and hash
 * differently.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class OrderedKey implements Key {
    public final Key key;
    public final int order;

    public OrderedKey(int order, Key key) {
        this.order = order;
        this.key = key;
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
        key.updateDigest(messageDigest);
        // Appends the order as 4 big-endian bytes after the wrapped key's bytes. For example,
        // order 1 adds 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(order).array());
    }

    @Override
    public final boolean equals(Object that) {
        if (that instanceof OrderedKey) {
            OrderedKey other = (OrderedKey) that;
            int order = other.order;
            // True only when both the order and the wrapped key match. Any other type gives false.
            if (this.order == order && key.equals(other.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Key key = this.key;
        int i = order;
        return Util.hashCode(i, key);
    }
}
