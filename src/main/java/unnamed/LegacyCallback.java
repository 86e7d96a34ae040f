/*
 * Deprecated callback with a single no-argument, no-result method.
 */
package unnamed;

@Deprecated
public interface LegacyCallback {
    void onComplete();
}
