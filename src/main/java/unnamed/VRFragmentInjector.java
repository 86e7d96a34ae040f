/*
 * Declares the one method that receives a VRFragment so that its component can fill its
 * dependencies.
 */
package unnamed;

import com.velmevio.mapvrui2.ui.VRFragment;

/**
 * Single-method callback that receives a VRFragment, so it can be written as a lambda.
 * Hilt_VRFragment calls it to inject the fragment.
 */
public interface VRFragmentInjector {
    void injectVRFragment(VRFragment vrFragment);
}
