package unnamed;

import com.velmevio.mapvrui2.ui.VRFragment;

/**
 * Single-method callback that receives a VRFragment, so it can be written as a lambda.
 */
public interface VRFragmentCallback {
    void onVrFragmentReady(VRFragment vrFragment);
}
