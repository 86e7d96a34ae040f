/*
 * Base class that forwards the four ConcurrentMap compare-and-update operations straight to the
 * map returned by delegate(), which each concrete subclass must supply.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ConcurrentMap;

public abstract class ForwardingConcurrentMap<K, V> extends ForwardingMap<K, V> implements ConcurrentMap<K, V> {
    /**
     * Narrows the delegate to a ConcurrentMap so the forwarded calls keep the delegate's own
     * atomic behaviour.
     */
    @Override
    public abstract ConcurrentMap<K, V> delegate();

    @Override // java.util.concurrent.ConcurrentMap
    @CanIgnoreReturnValue
    public V putIfAbsent(K k, V v) {
        return delegate().putIfAbsent(k, v);
    }

    @Override // java.util.concurrent.ConcurrentMap
    @CanIgnoreReturnValue
    public boolean remove(Object key, Object value) {
        return delegate().remove(key, value);
    }

    @Override // java.util.concurrent.ConcurrentMap
    @CanIgnoreReturnValue
    public V replace(K k, V v) {
        return delegate().replace(k, v);
    }

    @Override // java.util.concurrent.ConcurrentMap
    @CanIgnoreReturnValue
    public boolean replace(K k, V oldValue, V newValue) {
        return delegate().replace(k, oldValue, newValue);
    }
}
