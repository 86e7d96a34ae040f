package unnamed;

import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity;

/**
 * Single-method interface taking an XbqAboutActivity, so it can be written as a lambda.
 */
public interface AboutActivityVisitor {
    void visit(XbqAboutActivity target);
}
