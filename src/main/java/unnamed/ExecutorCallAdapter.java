/*
 * Adapts a call for a fixed response type: with a callback executor it wraps the call in an
 * ExecutorCall, and with a null executor it returns the call unchanged.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapter implements CallAdapterFactory<Object, AdaptedCall<?>> {
    public final Executor callbackExecutor;
    public final Type type;

    public ExecutorCallAdapter(Type type, Executor executor) {
        this.type = type;
        this.callbackExecutor = executor;
    }

    @Override
    public final Type responseType() {
        return this.type;
    }

    @Override
    public final Object adapt(Call call) {
        Executor executor = this.callbackExecutor;
        return executor == null ? call : new CallAdapters.ExecutorCall<>(executor, call);
    }
}
