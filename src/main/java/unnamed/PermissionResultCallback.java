/*
 * Outcome callback for a permission request: granted permissions with a finished flag, or denied
 * ones with a do-not-ask-again flag.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface PermissionResultCallback {
    void onAllowed(@NonNull ArrayList grantedList, boolean allFinished);

    void onDenied(@NonNull ArrayList deniedList, boolean doNotAskAgain);
}
