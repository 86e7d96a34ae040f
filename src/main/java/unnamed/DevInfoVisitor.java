package unnamed;

import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity;

/**
 * Single-method interface taking a DevInfoActivity, so it can be written as a lambda.
 */
public interface DevInfoVisitor {
    void visit(DevInfoActivity target);
}
