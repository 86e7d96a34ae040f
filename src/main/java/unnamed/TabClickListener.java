/*
 * Click listener bound to one tab position: each click on the attached view makes that index the
 * bottom bar's selected index.
 */
package unnamed;

import android.view.View;

import com.solneto.xbqsdk.component.bottombar.XbqBottomBar;

public final class TabClickListener implements View.OnClickListener {
    public final XbqBottomBar bottomBar;
    public final int index;

    public TabClickListener(XbqBottomBar bottomBar, int index) {
        this.bottomBar = bottomBar;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.bottomBar.setSelectedIndex(this.index);
    }
}
