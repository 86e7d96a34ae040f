/*
 * Routes a click to one of four screen actions picked by an integer kind and a target object:
 * closing the VIP purchase screen, toggling the panorama display on the earth fragment, submitting
 * an address search, or clearing the street-view search box. The target is cast to the screen type
 * that matches kind, so each caller must pair the two correctly or the click throws
 * ClassCastException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.velmevio.mapvrui2.ui.BuyVipActivity;
import com.velmevio.mapvrui2.ui.EarthFragment;
import com.velmevio.mapvrui2.ui.SearchAddressActivity;
import com.velmevio.mapvrui2.ui.SearchStreetViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 pick a specific screen; any other value, including negatives, falls to the
     * street-view branch.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which screen's click handler runs
        switch (this.kind) {
            case 0:
                BuyVipActivity buyVipActivity = (BuyVipActivity) this.target;
                // The checkNotNullParameter calls throw if the target is null, before any screen
                // method is touched.
                Intrinsics.checkNotNullParameter(buyVipActivity, "this$0");
                buyVipActivity.finish();
                return;
            case 1:
                EarthFragment earthFragment = (EarthFragment) this.target;
                Intrinsics.checkNotNullParameter(earthFragment, "this$0");
                TextView textView = earthFragment.getBinding().tvPanorama;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPanorama");
                // The current label decides the new state: when it reads "关闭", the click writes
                // "开启", uses the blue colour, hides the off view and shows the on view; any other
                // label switches back to "关闭" with grey and the opposite visibilities.
                boolean wasClosed = Intrinsics.areEqual(TextHelper.textOf(textView), "关闭");
                // One colour drives both the icon tint and the label colour so they stay matched.
                int parseColor = Color.parseColor(wasClosed ? "#2F78FF" : "#3c3c3c");
                earthFragment.getBinding().ivPanorama.setImageTintList(ColorStateList.valueOf(parseColor));
                earthFragment.getBinding().tvPanorama.setText(wasClosed ? "开启" : "关闭");
                earthFragment.getBinding().tvPanorama.setTextColor(parseColor);
                earthFragment.getBinding().panoramaOffView.setVisibility(wasClosed ? View.GONE : View.VISIBLE);
                earthFragment.getBinding().panoramaOnView.setVisibility(wasClosed ? View.VISIBLE : View.GONE);
                return;
            case 2:
                SearchAddressActivity searchAddressActivity = (SearchAddressActivity) this.target;
                Intrinsics.checkNotNullParameter(searchAddressActivity, "this$0");
                searchAddressActivity.submitSearch();
                return;
            default:
                SearchStreetViewActivity searchStreetViewActivity = (SearchStreetViewActivity) this.target;
                Intrinsics.checkNotNullParameter(searchStreetViewActivity, "this$0");
                searchStreetViewActivity.getBinding().edSearchBox.getText().clear();
                return;
        }
    }
}
