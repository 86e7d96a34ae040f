/*
 * Adapts one host object to two callbacks, casting it per callback: item clicks expect a
 * SearchStreetViewActivity and refreshes expect a LiveFragment, so any other host throws
 * ClassCastException. A click hides the keyboard and opens PanoramaActivity for the tapped spot. A
 * refresh advances the page and reloads.
 */
package com.velmevio.mapvrui2.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.os.BundleKt;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmevio.mapvrui2.databinding.ActivitySearchStreetViewBinding;
import com.velmevio.mapvrui2.vip.VipHintKt;
import com.solneto.xbqpanorama.PanoramaActivity;
import com.solneto.xbqsdk.net.mapvr.vo.ScenicSpot;

import kotlin.Pair;
import kotlin.Unit;

import unnamed.DeviceCheck;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.JsonUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ListenerForwarder implements OnItemClickListener, OnRefreshListener {
    public final Object host;

    public ListenerForwarder(Object obj) {
        this.host = obj;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ScenicSpot scenicSpot;
        SearchStreetViewActivity activity = (SearchStreetViewActivity) this.host;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // The spot comes from the activity's own adapter at the clicked position, not from the
        // adapter argument.
        scenicSpot = (ScenicSpot) activity.getAdapter().getItem(position);
        View searchBox = ((ActivitySearchStreetViewBinding) activity.getBinding()).edSearchBox;
        InputMethodManager inputMethodManager = (InputMethodManager) Utils.getApp().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; then the keyboard is left alone.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        }
        // A VIP spot on a device without VIP access goes through ensureVipHintForActivity, whose
        // callback starts PanoramaActivity with the spot object; the return skips the JSON launch
        // below.
        if (scenicSpot.isVip() && !DeviceCheck.hasVipAccess()) {
            VipHintKt.ensureVipHintForActivity("searchScenicSpotActivity", () -> { PanoramaActivity.start(scenicSpot); return Unit.INSTANCE; }, "", activity);
            return;
        }
        // Otherwise the spot is passed as JSON under the key scenicSpot in the launch bundle.
        String json = JsonUtils.toJson(scenicSpot);
        com.blankj.utilcode.util.ActivityUtils.startActivity(BundleKt.bundleOf(new Pair("scenicSpot",
                json)), PanoramaActivity.class);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        LiveFragment liveFragment = (LiveFragment) this.host;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // The page is bumped before loadData so the load sees the new value; for example, page 1
        // becomes 2, and loadData runs with 2.
        liveFragment.page++;
        liveFragment.loadData();
    }
}
