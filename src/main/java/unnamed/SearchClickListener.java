/*
 * Every click starts SearchAddressActivity from the held activity with a plain explicit intent, no
 * extras or flags; kind does not change this.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velmevio.mapvrui2.ui.SearchAddressActivity;

/**
 * The main screen's search button: opens the address search. The kind is the caller's number for
 * this listener.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public SearchClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts it again, so repeated taps can open more than one instance unless the
        // launch mode prevents it.
        activity.startActivity(new Intent(activity, SearchAddressActivity.class));
    }
}
