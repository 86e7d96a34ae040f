/*
 * Copies the system display xdpi into the system Resources, the app Resources, and every
 * DisplayMetrics field found by reflection on the Resources class hierarchy. The first run walks
 * each class from the concrete Resources class upward. It stores the matching fields in the shared
 * CommonUtils.cachedItems list and patches them. Later runs reuse that list instead of scanning
 * again.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class DisplayMetricsFixer implements Runnable {
    @Override
    public final void run() {
        Field[] fields;
        Resources resources = Resources.getSystem();
        float f = Resources.getSystem().getDisplayMetrics().xdpi;
        resources.getDisplayMetrics().xdpi = f;
        // Applies the same value to the application's Resources, obtained through the utility
        // library.
        com.blankj.utilcode.util.i.a().getResources().getDisplayMetrics().xdpi = f;

        // A null cache marks the first run. The list is assigned before the scan, so later runs
        // take the cached branch even if this scan finds nothing.
        if (CommonUtils.cachedItems == null) {
            CommonUtils.cachedItems = new ArrayList();
            Class<?> resourcesClass = resources.getClass();

            while (true) {
                fields = resourcesClass.getDeclaredFields();
                // A class that declares no fields ends the walk, even before Object is reached.
                if (fields == null || fields.length <= 0) break;

                for (Field field : fields) {
                    // Fields typed DisplayMetrics or any supertype, including Object, pass this
                    // test. A value that is not a DisplayMetrics fails the cast inside the try and
                    // is skipped.
                    if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                        field.setAccessible(true);
                        DisplayMetrics displayMetrics = null;
                        try {
                            displayMetrics = (DisplayMetrics) field.get(resources);
                        } catch (Exception ignored) {
                        }

                        if (displayMetrics != null) {
                            CommonUtils.cachedItems.add(field);
                            displayMetrics.xdpi = f;
                        }
                    }
                }

                // Object's superclass is null, which ends the walk.
                resourcesClass = resourcesClass.getSuperclass();
                if (resourcesClass == null) break;
            }
        } else {
            // Cached fields are read again from the current system Resources. A failure is printed
            // and the remaining fields are still processed.
            for (Field field : (ArrayList<Field>) CommonUtils.cachedItems) {
                try {
                    DisplayMetrics displayMetrics = (DisplayMetrics) field.get(resources);
                    if (displayMetrics != null) {
                        displayMetrics.xdpi = f;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}
