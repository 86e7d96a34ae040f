/*
 * Declares the one method a component provides to fill a StreetViewFragment's dependencies.
 */
package unnamed;

import com.velmevio.mapvrui2.ui.StreetViewFragment;

/**
 * Injector for StreetViewFragment: the component that Hilt_StreetViewFragment looks up implements
 * it.
 */
public interface StreetViewFragmentInjector {
    void inject(StreetViewFragment target);
}
