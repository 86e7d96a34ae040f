package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/** Location service and permission checks, and the permission request (AndroidX Activity Result API). */
object LocationPermissionHelper {

    private val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private val requestKeys = AtomicInteger()

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        PermissionChecker.hasPermissions(context, listOf(Manifest.permission.ACCESS_FINE_LOCATION))

    /** With the location service off, opens its system settings; otherwise requestLocationPermission. */
    @JvmStatic
    fun request(fragment: Fragment, onSuccess: () -> Unit, onFailure: (() -> Unit)?) {
        if (isLocationEnabled(fragment.requireContext())) {
            requestLocationPermission(fragment, onSuccess, onFailure)
        } else {
            fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /** Runs onSuccess at once when granted; otherwise asks the user and runs onSuccess or onFailure with the answer. */
    @JvmStatic
    fun requestLocationPermission(fragment: Fragment, onSuccess: () -> Unit, onFailure: (() -> Unit)?) {
        if (hasLocationPermission(fragment.requireContext())) {
            onSuccess()
            return
        }
        // Registered on the activity's registry, which (unlike registerForActivityResult) may be
        // done after the fragment has started; unregistered once the answer is in.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = fragment.requireActivity().activityResultRegistry.register(
            "location_permission_" + requestKeys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            if (result[Manifest.permission.ACCESS_FINE_LOCATION] == true) onSuccess() else onFailure?.invoke()
        }
        launcher.launch(LOCATION)
    }
}
