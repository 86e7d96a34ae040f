/*
 * Static helpers: one forwards a location permission request, two append values to a StringBuilder
 * and return its full text, and one logs an error message joined with a throwable.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionHelper {
    /**
     * Asks for the location permission (see LocationPermissionHelper), then runs onGranted or onDenied.
     */
    public static void requestPermission(@NonNull Fragment fragment, @NonNull Function0<Unit> onGranted, @Nullable Function0<Unit> onDenied) {
        LocationPermissionHelper.requestLocationPermission(fragment, onGranted, onDenied);
    }

    /**
     * Appends to the given builder, so earlier contents stay in the result. A builder holding
     * "id", given 7 and "x", returns "id7x".
     */
    public static String concatIntAndString(StringBuilder builder, int integer, String string) {
        builder.append(integer);
        builder.append(string);
        return builder.toString();
    }

    /**
     * The builder is changed in place and keeps both strings after the call.
     */
    public static String concatStrings(StringBuilder builder, String firstString, String secondString) {
        builder.append(firstString);
        builder.append(secondString);
        return builder.toString();
    }

    public static void logError(String msg, Throwable throwable, String classTag) {
        // The tag is the third argument. The throwable is appended through toString, so only its
        // class and message are logged, not a stack trace.
        Log.e(classTag, new StringBuilder(msg).append(throwable).toString());
    }
}
