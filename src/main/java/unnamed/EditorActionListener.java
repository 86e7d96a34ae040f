package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velmevio.mapvrui2.ui.SearchAddressActivity;

/**
 * The address search box: the keyboard's search key submits the search.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SearchAddressActivity activity;

    public EditorActionListener(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        activity.submitSearch();
        return true;
    }
}
