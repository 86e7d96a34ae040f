package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.velmevio.mapvrui2.ui.SearchAddressActivity;

/**
 * Load more of the address search (kind 2): the next page for the same keyword.
 */
public class RefreshListener implements OnLoadMoreListener {
    private final SearchAddressActivity activity;

    public RefreshListener(SearchAddressActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        activity.setPageNum(activity.getPageNum() + 1);
        activity.doSearch();
    }
}
