/*
 * Supplies dependencies to the app's activities. Each inject method writes ready objects into
 * public fields of one activity type. Shared objects come from the AppComponent providers held in
 * deps or from CommonApi.get(). Objects such as XbqPayUtils, PanoramaPresenter and WxEnvChecker
 * are built anew on each call. Anything needing an Activity is built from the activity given to
 * the constructor, not from the one being injected. The component also hands out a view-model
 * factory and a FragmentComponent that reuse the same deps and activityModule.
 */
package unnamed;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import com.velmevio.mapvrui2.WelcomeActivity;
import com.velmevio.mapvrui2.ui.BuyVipActivity;
import com.velmevio.mapvrui2.ui.CountryStreetViewActivity;
import com.velmevio.mapvrui2.ui.LoginActivity;
import com.velmevio.mapvrui2.ui.RegisterActivity;
import com.velmevio.mapvrui2.ui.SearchAddressActivity;
import com.velmevio.mapvrui2.ui.SearchStreetViewActivity;
import com.solneto.xbqpanorama.PanoramaActivity;
import com.solneto.xbqpanorama.bdsearch.BaiduWorldSearch;
import com.solneto.xbqsdk.core.pay.XbqPayUtils;
import com.solneto.xbqsdk.core.ui.XbqFeedbackActivity;
import com.solneto.xbqsdk.core.ui.account.XbqLoginActivity;
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity;
import com.solneto.xbqsdk.core.ui.product.common.CommonProductActivity;
import com.solneto.xbqsdk.core.ui.product.vip.XbqBaseVipActivity;
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity;
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity;
import com.solneto.xbqsdk.core.ui.setting.XbqSettingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class ActivityComponent extends ComponentBase {
    public final ActivityModule activityModule;
    public final Activity activity;
    public final ApplicationContextModule contextModule;
    /**
     * self always equals this; newFragmentComponentBuilder passes it on as the parent component of
     * each fragment component.
     */
    public final ActivityComponent self = this;
    public final AppComponent deps;

    /**
     * The activity argument becomes the field used by createPayUtils and by every WxEnvChecker;
     * nothing here ties it to the activities later passed to the inject methods.
     */
    public ActivityComponent(AppComponent deps, ActivityModule activityModule, ApplicationContextModule contextModule, Activity activity) {
        this.deps = deps;
        this.activityModule = activityModule;
        this.contextModule = contextModule;
        this.activity = activity;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory viewModelFactories() {
        // Passes an empty map together with a ViewModelBuilder built from this component's deps
        // and activityModule; a new factory and builder are made on every call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), new ViewModelBuilder(deps, activityModule));
    }

    @Override
    public final void injectBaseVipActivity(XbqBaseVipActivity activity) {
        activity.commonApi = unnamed.CommonApi.get();
        // Each call to createPayUtils builds a new XbqPayUtils, so every injected activity gets
        // its own instance.
        activity.payUtils = createPayUtils();
    }

    /**
     * Takes no argument and assigns nothing, as do injectMapStub, injectMenuStub,
     * injectSearchResultActivity and injectOtherSettingActivity.
     */
    @Override
    public final void injectMainActivity() {
    }

    @Override
    public final void injectMapStub() {
    }

    @Override
    public final void injectLoginActivity(LoginActivity activity) {
        // Reads the same deps.UserRepository provider used for the register, welcome and setting
        // activities.
        activity.userRepository = deps.UserRepository.get();
    }

    @Override
    public final void injectPanoramaActivity(PanoramaActivity activity) {
        // A fresh PanoramaPresenter per injection, built with nothing from deps.
        activity.presenter = new PanoramaPresenter();
    }

    @Override
    public final void injectMenuStub() {
    }

    @Override
    public final void injectFeedbackActivity(XbqFeedbackActivity activity) {
        activity.api = unnamed.CommonApi.get();
    }

    @Override
    public final void injectAboutActivity(XbqAboutActivity activity) {
        activity.commonApi = unnamed.CommonApi.get();
    }

    @Override
    public final void injectCountryStreetViewActivity(CountryStreetViewActivity activity) {
        activity.mapVRApi = deps.MapVRApi.get();
    }

    @Override
    public final void injectSearchAddressActivity(SearchAddressActivity activity) {
        // Takes the shared BaiduWorldSearch.INSTANCE object directly rather than going through a
        // provider.
        activity.baiduWorldSearch = BaiduWorldSearch.INSTANCE;
    }

    @Override
    public final void injectSettingActivity(XbqSettingActivity activity) {
        activity.commonApi = unnamed.CommonApi.get();
        activity.userRepository = deps.UserRepository.get();
    }

    @Override
    public final void injectRegisterActivity(RegisterActivity activity) {
        activity.userRepository = deps.UserRepository.get();
    }

    @Override
    public final void injectCommonProductActivity(CommonProductActivity activity) {
        activity.commonApi = unnamed.CommonApi.get();
        activity.xbqPayUtils = createPayUtils();
        // this.activity is needed because the parameter shadows the field, so the checker gets the
        // component's Activity rather than the CommonProductActivity.
        activity.choosePayTypeDialog = new ActivityPresenterHolder(new WxEnvChecker(this.activity));
    }

    @Override
    public final void injectWelcomeActivity(WelcomeActivity activity) {
        activity.userRepository = deps.UserRepository.get();
    }

    @Override
    public final void injectDevInfoActivity(DevInfoActivity activity) {
        activity.wxEnvChecker = new WxEnvChecker(this.activity);
    }

    @Override
    public final void injectBuyVipActivity(BuyVipActivity activity) {
        activity.commonApi = unnamed.CommonApi.get();
        activity.payUtils = createPayUtils();
        // commonapi and commonApi come from two separate get() calls, so whether they hold one instance
        // depends on the provider.
        activity.commonapi = unnamed.CommonApi.get();
    }

    @Override
    public final void injectSearchResultActivity() {
    }

    @Override
    public final void injectSearchStreetViewActivity(SearchStreetViewActivity activity) {
        activity.mapVRApi = deps.MapVRApi.get();
    }

    @Override
    public final void injectVipActivity(XbqVipActivity activity) {
        activity.commonApi = unnamed.CommonApi.get();
        activity.payUtils = createPayUtils();
        // Same holder-and-checker construction as choosePayTypeDialog in
        // injectCommonProductActivity; a new holder is made on every call.
        activity.orderCheckerSingleton = new ActivityPresenterHolder(new WxEnvChecker(this.activity));
    }

    @Override
    public final void injectXbqLoginActivity(XbqLoginActivity activity) {
        activity.commonApi = unnamed.CommonApi.get();
    }

    @Override
    public final void injectOtherSettingActivity() {
    }

    @Override
    public final FragmentComponent newFragmentComponentBuilder() {
        // The fragment component receives this component through self, together with the shared
        // deps and activityModule.
        return new FragmentComponent(deps, activityModule, self);
    }

    /**
     * Pairs the component's Activity with a CommonApi from its own get() call; used by the base
     * VIP, common product, buy VIP and VIP activities.
     */
    public final XbqPayUtils createPayUtils() {
        CommonApi commonApi = unnamed.CommonApi.get();
        return new XbqPayUtils(activity, commonApi);
    }
}
