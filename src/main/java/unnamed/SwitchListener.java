package unnamed;

import android.content.ClipData;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.util.Predicate;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.velmevio.mapvrui2.ui.VRFragment;
import com.solneto.xbqsdk.net.common.vo.LoginVO;
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO;

/**
 * Holds a type code and one untyped target. Each interface method casts the target to what that
 * callback needs, so an instance works only in the role it was built for.
 */
public final class SwitchListener
        implements Predicate, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, SearchView.OnCloseListener {
    public final int type;
    public final Object target;

    public SwitchListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.appcompat.widget.SearchView.OnCloseListener
    public final boolean onClose() {
        VRFragment vRFragment = (VRFragment) this.target;
        int i = VRFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(vRFragment, "this$0");
        vRFragment.keyword = "";
        vRFragment.pageIndex = 0;
        vRFragment.loadData();
        return false;
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Passes the target, cast to View, to a static InputConnectionCompat helper along with the
        // content, flags and bundle.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Passes the target, cast to BiCoroutineBlock, to a static FragmentKt helper with the
        // request key and result bundle.
        FragmentKt.a((BiCoroutineBlock) this.target, str, bundle);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        int i = this.type;
        Object value = this.target;
        // Type 0 delegates to a wrapped java.util.function.Predicate on a ClipData item. Any other
        // type checks a UserFeatureVO against the target string through LoginVO.matchesFeature.
        switch (i) {
            case 0:
                return ((java.util.function.Predicate) value).test((ClipData.Item) obj);
            default:
                return LoginVO.matchesFeature((String) value, (UserFeatureVO) obj);
        }
    }
}
