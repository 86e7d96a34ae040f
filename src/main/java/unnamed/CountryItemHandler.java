/*
 * Holds three untyped objects and serves either as an ExoPlayer listener event or as a list item
 * click handler. Which casts apply depends on the callback that fires. As an event, it passes the
 * three objects and the listener to a static analytics method. As a click handler, it reads them
 * as an adapter, an optional dialog and a callback.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;
import com.kongzue.dialogx.dialogs.FullScreenDialog;
import com.velmevio.mapvrui2.adapter.MoreCountryAdapter;
import com.solneto.xbqsdk.net.mapvr.vo.Country;

public final class CountryItemHandler implements ListenerSet.Event, AdapterItemClickListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public CountryItemHandler(Object obj, Object second, Object third) {
        this.first = obj;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(Object obj) {
        // This cast only succeeds for an instance built with an event time, a Format and a
        // DecoderReuseEvaluation.
        DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) this.first, (Format) this.second, (DecoderReuseEvaluation) this.third, (AnalyticsListener) obj);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BaseQuickAdapter baseQuickAdapter2 = (MoreCountryAdapter) this.first;
        FullScreenDialog fullScreenDialog = (FullScreenDialog) this.second;
        Function1 function1 = (Function1) this.third;
        // These checks throw before any work if the adapter, callback or view is null. The dialog
        // is not checked.
        Intrinsics.checkNotNullParameter(baseQuickAdapter2, "$adapter");
        Intrinsics.checkNotNullParameter(function1, "$callback");
        Intrinsics.checkNotNullParameter(view, "view");
        // The clicked Country is read by position i before the dialog closes, then passed to the
        // callback. A null dialog is skipped.
        Country country = (Country) baseQuickAdapter2.getItem(i);
        if (fullScreenDialog != null) {
            fullScreenDialog.dismiss();
        }
        function1.invoke(country);
    }
}
