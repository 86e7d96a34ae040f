/*
 * Wraps an InstanceProvider so that its first stored result is cached and reused by every later
 * get, using double-checked locking on volatile fields.
 */
package unnamed;

public final class LazyProvider<T> implements InstanceProvider<T> {
    /**
     * A private sentinel instead of null marks the empty state, so a provider that returns null is
     * still cached and not asked again.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = LazyProvider.UNINITIALIZED;
    public volatile InstanceProvider<T> provider;

    public LazyProvider(InstanceProvider<T> provider) {
        this.provider = provider;
    }

    public static <P extends InstanceProvider<T>, T> InstanceProvider<T> wrap(P p) {
        if(p instanceof LazyProvider) {
            // A provider that is already lazy is returned as is, which avoids a second layer of
            // locking.
            return p;
        }
        return new LazyProvider<>(p);
    }

    @Override
    public T get() {
        Object result = this.instance;
        Object uninitialized = LazyProvider.UNINITIALIZED;
        if(result == uninitialized) {
            synchronized(this) {
                result = this.instance;
                if(result == uninitialized) {
                    result = this.provider.get();
                    // A nested get on the same thread from inside provider.get can store a value
                    // first; the same object is accepted, a different one throws.
                    Object current = this.instance;
                    if(current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    // Dropping the provider once the value is stored lets it be garbage collected.
                    this.provider = null;
                }
            }
        }

        return (T)result;
    }
}
