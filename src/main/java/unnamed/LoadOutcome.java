/*
 * Holds three final references, an error, data and an extra, with no check on which are null.
 */
package unnamed;

public final class LoadOutcome {

    public final Throwable error;
    public final Object data;
    public final Object extra;

    public LoadOutcome(Throwable error, Object data, Object extra) {
        this.error = error;
        this.data = data;
        this.extra = extra;
    }
}
