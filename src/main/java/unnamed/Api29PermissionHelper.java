/*
 * Refines permission checks from API level 29 (Q) up by overriding the parent's isGranted and
 * isPermanentlyDenied for background location, media location, activity recognition and all-files
 * storage access. All other permissions go to the parent. A permission counts as permanently
 * denied when it is not granted and the system would not show a rationale for it. Media location
 * is tied to storage access through hasStorageAccess, which picks the read permission from the
 * running release and the target SDK.
 */
package unnamed;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_MEDIA_LOCATION;
import static android.Manifest.permission.ACTIVITY_RECOGNITION;
import static android.Manifest.permission.MANAGE_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class Api29PermissionHelper extends PermissionHelper {

    @Override
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        // While fine location is not granted, the answer comes from fine location's rationale
        // state. Only once fine location is granted is the background permission checked itself.
        if (PermissionSupport.isPermission(permission, ACCESS_BACKGROUND_LOCATION)) {
            if (activity.checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return !PermissionSupport.shouldShowRationale(activity, ACCESS_FINE_LOCATION);
            } else {
                return activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED && !PermissionSupport.shouldShowRationale(activity, permission);
            }
        }
        // Without storage access this always returns false, whatever the media-location state.
        if (PermissionSupport.isPermission(permission, ACCESS_MEDIA_LOCATION)) {
            return hasStorageAccess(activity) && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED && !PermissionSupport.shouldShowRationale(activity, permission);
        }
        if (PermissionSupport.isPermission(permission, ACTIVITY_RECOGNITION)) {
            return activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED && !PermissionSupport.shouldShowRationale(activity, permission);
        }
        // Below R, unless the app runs with legacy external storage, all-files access is always
        // reported as permanently denied. isGranted reports it as not granted under the same
        // condition.
        if (!VersionUtils.isAtLeastR() && PermissionSupport.isPermission(permission, MANAGE_EXTERNAL_STORAGE) && !Environment.isExternalStorageLegacy()) {
            return true;
        }
        return super.isPermanentlyDenied(activity, permission);
    }

    @Override
    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        // Needs storage access as well. For example, with READ_EXTERNAL_STORAGE denied this is
        // false even if ACCESS_MEDIA_LOCATION is granted.
        if (PermissionSupport.isPermission(permission, ACCESS_MEDIA_LOCATION)) {
            return hasStorageAccess(context) && context.checkSelfPermission(ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        if (PermissionSupport.isPermission(permission, ACCESS_BACKGROUND_LOCATION) ||
                PermissionSupport.isPermission(permission, ACTIVITY_RECOGNITION)) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (!VersionUtils.isAtLeastR() && PermissionSupport.isPermission(permission, MANAGE_EXTERNAL_STORAGE) && !Environment.isExternalStorageLegacy()) {
            return false;
        }
        return super.isGranted(context, permission);
    }

    /**
     * 是否有读取存储（图片）的权限
     */
    public final boolean hasStorageAccess(@NonNull Context context) {
        // On T or later targeting 33+, READ_MEDIA_IMAGES or all-files access counts. On R or later
        // targeting R+, READ_EXTERNAL_STORAGE or all-files access counts. Otherwise only
        // READ_EXTERNAL_STORAGE counts. For example, an app on T targeting 31 takes the middle
        // branch.
        if (VersionUtils.isAtLeastT() && context.getApplicationInfo().targetSdkVersion >= 33) {
            return context.checkSelfPermission(READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    || isGranted(context, MANAGE_EXTERNAL_STORAGE);
        } else if (VersionUtils.isAtLeastR() && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
            return context.checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    || isGranted(context, MANAGE_EXTERNAL_STORAGE);
        } else {
            return context.checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
