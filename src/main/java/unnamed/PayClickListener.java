/*
 * Click handler that closes an optional dialog and then passes PayTypeEnum.WXPAY_APP to the pay
 * callback stored in the holder.
 */
package unnamed;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.solneto.xbqsdk.net.constants.PayTypeEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PayClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public final ActivityPresenterHolder listener;

    public PayClickListener(MessageDialog messageDialog, ActivityPresenterHolder activityPresenterHolder) {
        this.dialog = messageDialog;
        this.listener = activityPresenterHolder;
    }

    @Override
    public final void onClick(View view) {
        ActivityPresenterHolder activityPresenterHolder = this.listener;
        Intrinsics.checkNotNullParameter(activityPresenterHolder, "this$0");
        MessageDialog messageDialog = this.dialog;
        // With a null dialog, only the callback step runs.
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        // If the reference yields no callback, the click does nothing further.
        Function1<PayTypeEnum, Unit> function1 = activityPresenterHolder.payCallbackRef.get();
        if (function1 != null) {
            function1.invoke(PayTypeEnum.WXPAY_APP);
        }
    }
}
