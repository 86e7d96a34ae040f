/*
 * Long-click listener for a row of a multi-type list adapter. It gets the row's current adapter
 * position and reads that item from the adapter's b list. It always returns false, so the long
 * click is not consumed.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseViewHolder viewHolder;
    public final BaseProviderMultiAdapter adapter;
    public final BaseItemProvider provider;

    public ItemLongClickListener(BaseViewHolder viewHolder, BaseProviderMultiAdapter baseProviderMultiAdapter, BaseItemProvider baseItemProvider) {
        this.viewHolder = viewHolder;
        this.adapter = baseProviderMultiAdapter;
        this.provider = baseItemProvider;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        // Each check throws if the holder, adapter or provider is null.
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "this$0");
        Intrinsics.checkNotNullParameter(this.provider, "$provider");
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to a position, and the
        // lookup is skipped.
        if (bindingAdapterPosition != -1) {
            Intrinsics.checkNotNullExpressionValue(view, "v");
            baseQuickAdapter.b.get(bindingAdapterPosition - 0);
        }
        // Not consuming the long click leaves it to the view's default handling.
        return false;
    }
}
