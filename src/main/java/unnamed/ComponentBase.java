package unnamed;

import com.velmevio.mapvrui2.WelcomeActivity;
import com.velmevio.mapvrui2.ui.BuyVipActivity;
import com.velmevio.mapvrui2.ui.CountryStreetViewActivity;
import com.velmevio.mapvrui2.ui.LoginActivity;
import com.velmevio.mapvrui2.ui.RegisterActivity;
import com.velmevio.mapvrui2.ui.SearchAddressActivity;
import com.velmevio.mapvrui2.ui.SearchStreetViewActivity;
import com.solneto.xbqpanorama.PanoramaActivity;
import com.solneto.xbqsdk.core.ui.XbqFeedbackActivity;
import com.solneto.xbqsdk.core.ui.account.XbqLoginActivity;
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity;
import com.solneto.xbqsdk.core.ui.product.common.CommonProductActivity;
import com.solneto.xbqsdk.core.ui.product.vip.XbqBaseVipActivity;
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity;
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity;
import com.solneto.xbqsdk.core.ui.setting.XbqSettingActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component as hilt-android's managers and the Hilt_* classes see it: an
 * ActivityComponent that builds fragment components and the view-model factory, and answers each
 * injector interface a Hilt_* class casts to with the matching inject method.
 */
public abstract class ComponentBase implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        XbqBaseVipActivityComponent, XbqVipActivityComponent, XbqAboutActivityInjector, DevInfoActivityInjector, LoginActivityInjector {

    public abstract DefaultViewModelFactories.InternalFactoryFactory viewModelFactories();

    public abstract void injectBaseVipActivity(XbqBaseVipActivity activity);

    public abstract void injectMainActivity();

    public abstract void injectMapStub();

    public abstract void injectPanoramaActivity(PanoramaActivity activity);

    public abstract void injectMenuStub();

    public abstract void injectFeedbackActivity(XbqFeedbackActivity activity);

    public abstract void injectAboutActivity(XbqAboutActivity activity);

    public abstract void injectCountryStreetViewActivity(CountryStreetViewActivity activity);

    public abstract void injectSearchAddressActivity(SearchAddressActivity activity);

    public abstract void injectSettingActivity(XbqSettingActivity activity);

    public abstract void injectRegisterActivity(RegisterActivity activity);

    public abstract void injectCommonProductActivity(CommonProductActivity activity);

    public abstract void injectWelcomeActivity(WelcomeActivity activity);

    public abstract void injectDevInfoActivity(DevInfoActivity activity);

    public abstract void injectBuyVipActivity(BuyVipActivity activity);

    public abstract void injectSearchResultActivity();

    public abstract void injectSearchStreetViewActivity(SearchStreetViewActivity activity);

    public abstract void injectVipActivity(XbqVipActivity activity);

    public abstract void injectXbqLoginActivity(XbqLoginActivity activity);

    public abstract void injectOtherSettingActivity();

    public abstract FragmentComponent newFragmentComponentBuilder();

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return newFragmentComponentBuilder();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactories();
    }

    @Override
    public final void injectXbqBaseVipActivity(XbqBaseVipActivity activity) {
        injectBaseVipActivity(activity);
    }

    @Override
    public final void injectXbqVipActivity(XbqVipActivity activity) {
        injectVipActivity(activity);
    }

    @Override
    public final void injectXbqAboutActivity(XbqAboutActivity target) {
        injectAboutActivity(target);
    }
}
