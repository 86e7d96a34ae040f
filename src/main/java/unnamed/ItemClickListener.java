package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solneto.xbqpanorama.PoiBean;
import com.velmevio.mapvrui2.ui.SearchResultActivity;

/**
 * A row of the address search (kind 4): shows the place on the result map, the PoiBean as extra "item".
 */
public final class ItemClickListener implements OnItemClickListener {
    public final Activity activity;
    public final int kind;

    public ItemClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PoiBean item = (PoiBean) adapter.getItem(position);
        activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra("item", item));
    }
}
