package unnamed;

import android.view.View;

import com.velmevio.mapvrui2.ui.SearchAddressActivity;

/**
 * The address search's clear button (kind 3): empties the search box.
 */
public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchAddressActivity activity;
    public final int kind;

    public ClearSearchClickListener(SearchAddressActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.getBinding().edSearchBox.getText().clear();
    }
}
