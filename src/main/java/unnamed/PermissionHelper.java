package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * The notify methods here do nothing when the callback is null, so the result is dropped.
 */
public final class PermissionHelper {
    public static void notifyDenied(@NonNull ArrayList rawDeniedList, boolean doNotAskAgain, @Nullable PermissionResultCallback permissionResultCallback) {
        if (permissionResultCallback == null) {
            return;
        }
        permissionResultCallback.onDenied(rawDeniedList, doNotAskAgain);
    }

    public static void notifyAllowed(@NonNull ArrayList grantedList, boolean allFinished, @Nullable PermissionResultCallback permissionResultCallback) {
        if (permissionResultCallback == null) {
            return;
        }
        permissionResultCallback.onAllowed(grantedList, allFinished);
    }

    /**
     * Appends to the caller's builder, so any earlier contents lead the result; concatStrings
     * behaves the same way.
     */
    public static String concatIntAndString(StringBuilder builder, int integer, String string) {
        builder.append(integer);
        builder.append(string);
        return builder.toString();
    }

    public static String concatStrings(StringBuilder builder, String firstString, String secondString) {
        builder.append(firstString);
        builder.append(secondString);
        return builder.toString();
    }

    /**
     * The throwable's toString follows the message directly, with no separator.
     */
    public static void logError(String msg, Throwable throwable, String classTag) {
        Log.e(classTag, new StringBuilder(msg).append(throwable).toString());
    }
}
