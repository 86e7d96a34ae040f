/*
 * Cache key pairing an object with a Key2 signature, plus a volatile memory-cacheable flag that
 * starts true and is left out of equality and hashing.
 */
package unnamed;

public final class EngineKey {
    public final Object key;
    public volatile boolean isMemoryCacheable;
    public final Key2 signature;

    public EngineKey(Object obj, Key2 key) {
        this.key = obj;
        this.signature = key;
        this.isMemoryCacheable = true;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof EngineKey) {
            EngineKey engineKey = (EngineKey) obj;
            // The key is matched by reference, not equals, so two equal but distinct objects give
            // different keys.
            return this.key == engineKey.key && this.signature.equals(engineKey.signature);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.key.hashCode();
        return this.signature.keyString.hashCode() + hashCode;
    }
}
