/*
 * One object plays builder, built component and entry point at once. Both setters ignore their
 * arguments and return this, build returns this too, and both view-model maps are empty, so every
 * build yields the same instance with no view models of its own.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Builder of the view-model component for the activity's view-model factory. The app has no
 * injected view models, so the component it builds (itself) maps none.
 */
public final class ViewModelBuilder implements ViewModelComponentBuilder, ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final AppComponent deps;
    public final ActivityModule activityModule;

    public ViewModelBuilder(AppComponent deps, ActivityModule activityModule) {
        this.deps = deps;
        this.activityModule = activityModule;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // The handle is dropped, since no view model here could receive it.
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return this;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Collections.emptyMap is immutable, so adding a view model means returning a new map
        // here, not putting into this one.
        return Collections.emptyMap();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
