/*
 * Packs four unrelated callback interfaces into one object that keeps a target object and an int
 * selector. onClose, invoke and onActivityResult always cast the target to one fixed type,
 * whatever the selector. onItemClick uses the selector to pick between a street-view item handler
 * and VIP product selection. So each instance must only be used in the role that matches the
 * object passed to the constructor, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.appcompat.widget.SearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.velmevio.mapvrui2.ui.LiveFragment;
import com.velmevio.mapvrui2.ui.StreetViewFragment;
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity;
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipAdapter;
import com.solneto.xbqsdk.net.common.vo.ProductVO;

public final class CallbackAdapter implements ActivityResultCallback, ListenerSet.Event, SearchView.OnCloseListener, OnItemClickListener {

    /**
     * Read only by onItemClick: 3 goes to the street-view handler, any other value to the VIP
     * product branch.
     */
    public final int classId;
    /**
     * Each callback casts this to the type it needs, so its runtime class must suit the method
     * that will be called.
     */
    public final Object function;


    public CallbackAdapter(Object obj, int eventType) {
        this.classId = eventType;
        this.function = obj;
    }

    @Override
    public final boolean onClose() {
        // Closing the search clears the keyword, resets page to 0 and reloads. Returning false
        // leaves SearchView's default close behavior in place.
        LiveFragment liveFragment = (LiveFragment) this.function;
        int initialPage = LiveFragment.INITIAL_PAGE;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        liveFragment.keyword = "";
        liveFragment.page = 0;
        liveFragment.loadData();
        return false;
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.W((AnalyticsListener.EventTime) this.function, (AnalyticsListener) obj);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.classId) {
            case 3:
                StreetViewFragment.onWorldSceneryItemClick((StreetViewFragment) this.function, adapter, view, position);
                break;
            default:
                XbqVipActivity xbqVipActivity = (XbqVipActivity) this.function;
                int classFlag = XbqVipActivity.CLASS_FLAG;
                Intrinsics.checkNotNullParameter(xbqVipActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // Moves the selection to the tapped product, then refreshes the previous selection
                // (skipped if none) and the new one. Tapping the current selection refreshes the
                // same product twice.
                XbqVipAdapter baseAdapter = xbqVipActivity.getAdapter();
                ProductVO productVO2 = baseAdapter.selectedProduct;
                ProductVO productVO = (ProductVO) baseAdapter.getItem(position);
                baseAdapter.selectedProduct = productVO;
                if (productVO2 != null) {
                    baseAdapter.refreshProduct(productVO2);
                }
                baseAdapter.refreshProduct(productVO);
                break;
        }
    }

    @Override
    public final void onActivityResult(Object p02) {
        // Requires the target to be a Function1.
        ActivityResultCallerKt.b((Function1) this.function, p02);
    }
}
