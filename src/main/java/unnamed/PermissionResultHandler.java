/*
 * Sends a permission callback back to a host fragment's onRequestPermissionsResult. It rebuilds
 * the grant-results array for the original permission list and request code, and delivers only
 * while the fragment is still added.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionResultHandler implements PermissionResultCallback {
    public final PermissionHostFragment.ResultCallback host;
    public final ArrayList permissions;
    public final int requestCode;
    public final ArrayList granted;

    public PermissionResultHandler(PermissionHostFragment.ResultCallback host, ArrayList permissions, int requestCode, ArrayList granted) {
        this.host = host;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.granted = granted;
    }

    @Override
    public final void onAllowed(@NonNull ArrayList grantedList, boolean allFinished) {
        // Reports only once allFinished is true. Every requested permission is then marked granted
        // (0), whatever grantedList holds.
        if (allFinished && this.host.fragment.isAdded()) {
            int[] grantResults = new int[this.permissions.size()];
            Arrays.fill(grantResults,0);
            this.host.fragment.onRequestPermissionsResult(this.requestCode, (String[])this.permissions.toArray(new String[0]), grantResults);
        }

    }

    @Override
    public final void onDenied(@NonNull ArrayList deniedList, boolean doNotAskAgain) {
        // A fragment that is no longer added receives nothing.
        if (!this.host.fragment.isAdded()) {
            return ;
        } else {
            boolean deny = false;

            int[] grantResults = new int[this.permissions.size()];

            // Each requested permission is marked denied (-1) if deniedList contains it, and
            // granted (0) otherwise. Requesting [A, B] with B denied yields [0, -1].
            for (int index = 0; index < this.permissions.size(); ++index) {
                String permission = (String) this.permissions.get(index);
                deny = PermissionChecks.containsPermission(deniedList, permission);
                grantResults[index] = (deny ? -1 : 0);
            }

            this.host.fragment.onRequestPermissionsResult(this.requestCode, (String[])this.permissions.toArray(new String[0]), grantResults);
        }
    }
}
