/*
 * Holds one method that injects a given MeFragment's dependencies.
 */
package unnamed;

import com.velmevio.mapvrui2.ui.MeFragment;

/**
 * Single-method interface taking a MeFragment, so it can be written as a lambda.
 * Hilt_MeFragment calls it to inject the fragment.
 */
public interface MeFragmentInjector {
    void injectMeFragment(MeFragment target);
}
