package com.solneto.xbqsdk.util.activityresult;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import unnamed.ActivityLauncher;
import unnamed.ActivityResultCallback2;

/**
 * Routes results by request code to the callbacks held in ActivityLauncher.callbacks.
 */
public class TransferAndroidxFragment extends Fragment {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        SparseArray<ActivityResultCallback2> sparseArray = ActivityLauncher.callbacks;
        ActivityResultCallback2 activityResultCallback2 = sparseArray.get(requestCode);
        if (activityResultCallback2 != null) {
            activityResultCallback2.onResult(resultCode);
            // Removed after one delivery, so each callback fires at most once. Unknown request
            // codes are ignored.
            sparseArray.remove(requestCode);
        }
    }
}
