/*
 * Roots the dependency graph. Each Provider field wraps its factory with DoubleCheck, so the first
 * get builds the object and every later get returns that one; UserRepository's factory reads the
 * CommonApi provider, so it shares that single CommonApi. Every retainedComponentBuilder call
 * makes a new ActivityModule bound to this component.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

/**
 * The application-wide component that BaseApplication creates: one instance of each service the
 * screens inject, made on first use, and the builder of every activity's retained component.
 */
public final class AppComponent implements GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Handed to every ActivityComponent through ActivityModule.
     */
    public final ApplicationContextModule contextModule;
    public final Provider<CommonApi> CommonApi = single(unnamed.CommonApi::get);
    public final Provider<MapVrApi> MapVRApi = single(unnamed.MapVrApi::get);
    /**
     * The lambda reads CommonApi only when get first runs, not while the fields initialise.
     */
    public final Provider<UserRepository> UserRepository = single(() -> new UserRepository(CommonApi.get()));

    public AppComponent(ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
    }

    private static <T> Provider<T> single(Provider<T> provider) {
        // DoubleCheck.provider caches the first result with double-checked locking, so concurrent
        // first calls still build one instance.
        return DoubleCheck.provider(provider);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityModule(this);
    }

    /**
     * No binding disables hilt-android's fix of Fragment.getContext() after detach.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
