package unnamed;

import androidx.fragment.app.Fragment;

import com.solneto.xbqsdk.core.ui.account.XbqLoginFragment;
import com.solneto.xbqsdk.core.ui.account.XbqRegisterFragment;
import com.velmevio.mapvrui2.ui.LiveFragment;
import com.velmevio.mapvrui2.ui.MeFragment;
import com.velmevio.mapvrui2.ui.StreetViewFragment;
import com.velmevio.mapvrui2.ui.VRFragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Per-fragment injector, built by its activity's component (and its own builder). Its inject
 * methods assign the fragment's fields from the application's singletons; the WeChat checker wraps
 * the host activity.
 */
public final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        FragmentComponentBuilder, DefaultViewModelFactories.FragmentEntryPoint, MeFragmentInjector, VRFragmentInjector,
        StreetViewFragmentInjector, PrivacyDialogFragmentComponent {
    public final AppComponent deps;
    public final ActivityModule activityModule;
    public final ActivityComponent parent;
    public Fragment fragment;

    public FragmentComponent(AppComponent deps, ActivityModule activityModule, ActivityComponent parent) {
        this.deps = deps;
        this.activityModule = activityModule;
        this.parent = parent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
        return this;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return parent.viewModelFactories();
    }

    @Override
    public void injectMeFragment(MeFragment target) {
        target.userRepository = deps.UserRepository.get();
    }

    @Override
    public void injectVRFragment(VRFragment vrFragment) {
        vrFragment.mapVRApi = deps.MapVRApi.get();
    }

    @Override
    public void inject(StreetViewFragment target) {
        target.mapVRApi = deps.MapVRApi.get();
    }

    @Override
    public void injectPrivacyDialogFragment() {
    }

    public void injectLiveFragment(LiveFragment target) {
        target.mapVRApi = deps.MapVRApi.get();
    }

    public void injectXbqLoginFragment(XbqLoginFragment target) {
        target.wxEnvChecker = new WxEnvChecker(parent.activity);
        target.userRepository = deps.UserRepository.get();
    }

    public void injectXbqRegisterFragment(XbqRegisterFragment target) {
        target.userRepository = deps.UserRepository.get();
    }
}
