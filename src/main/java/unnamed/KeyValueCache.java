/*
 * Extends KeyValueStore with the same type parameters and declares no methods of its own.
 */
package unnamed;

public interface KeyValueCache<K, V> extends KeyValueStore<K, V> {
}
