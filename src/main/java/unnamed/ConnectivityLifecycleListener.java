/*
 * Network monitor tied to a lifecycle. onStart adds its listener to a receiver shared per
 * application context, and onStop removes it. The shared receiver registers its monitor when it
 * has listeners and is unregistered. It unregisters after the last listener leaves. Each change
 * runs under a lock on the receiver.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ConnectivityLifecycleListener implements NetworkMonitor {
    public final Context appContext;
    public final NetworkMonitor.Listener listener;

    public ConnectivityLifecycleListener(@NonNull Context context, @NonNull ImageRequestManager.NetworkCallback networkCallback) {
        // Holds the application context rather than the passed context, so the listener does not
        // keep a shorter-lived context reachable.
        this.appContext = context.getApplicationContext();
        this.listener = networkCallback;
    }

    @Override
    public final void onStop() {
        SharedNetworkReceiver receiver = SharedNetworkReceiver.get(this.appContext);
        NetworkMonitor.Listener callback = this.listener;
        synchronized (receiver) {
            receiver.listeners.remove(callback);
            // Unregisters only if registered and no listeners remain, so other components still
            // listening keep receiving updates.
            if (receiver.registered && receiver.listeners.isEmpty()) {
                receiver.monitor.unregister();
                receiver.registered = false;
            }
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        SharedNetworkReceiver receiver = SharedNetworkReceiver.get(this.appContext);
        NetworkMonitor.Listener callback = this.listener;
        synchronized (receiver) {
            receiver.listeners.add(callback);
            if (!receiver.registered && !receiver.listeners.isEmpty()) {
                // Stores the result of register(), so a failed registration leaves registered
                // false and the next onStart tries again.
                receiver.registered = receiver.monitor.register();
            }
        }
    }
}
