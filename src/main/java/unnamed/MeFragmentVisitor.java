package unnamed;

import com.velmevio.mapvrui2.ui.MeFragment;

/**
 * Single-method interface taking a MeFragment, so it can be written as a lambda.
 */
public interface MeFragmentVisitor {
    public abstract void visit (MeFragment target) ;
}
