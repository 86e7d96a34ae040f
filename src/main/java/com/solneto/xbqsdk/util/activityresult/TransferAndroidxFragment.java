/*
 * Receives activity results and looks up each request code in ActivityLauncher's shared callbacks
 * map. It passes the result code to the matching callback and then removes the entry, so each
 * registration fires at most once, and unknown request codes are ignored.
 */
package com.solneto.xbqsdk.util.activityresult;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import unnamed.ActivityLauncher;
import unnamed.ResultCodeCallback;

public class TransferAndroidxFragment extends Fragment {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        SparseArray<ResultCodeCallback> callbacks = ActivityLauncher.callbacks;
        ResultCodeCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.onResult(resultCode);
            callbacks.remove(requestCode);
        }
    }
}
