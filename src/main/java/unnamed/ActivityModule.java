/*
 * Acts as hilt-android's activity-retained component and as its own builder. AppComponent creates
 * one per retainedComponentBuilder call; savedStateHandleHolder stores the holder and build
 * returns the same object, so the builder chain never makes a second instance.
 * activityComponentBuilder hands out a fresh builder each time, and each built ActivityComponent
 * receives the application component, this retained component, the application context module and
 * the activity.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component that outlives an activity's configuration changes (hilt-android keeps it in a
 * ViewModel of the activity). It is its own builder, and builds the activity's ActivityComponent.
 */
public final class ActivityModule implements ActivityRetainedComponent, GeneratedComponent, ActivityRetainedComponentBuilder,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * The application graph whose single-instance providers every activity component built here
     * reads.
     */
    public final AppComponent deps;
    /**
     * Created with this component, so its lifecycle lasts exactly as long as the component.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();
    /**
     * Null until the builder call below stores a holder.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityModule(AppComponent deps) {
        this.deps = deps;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return this;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            // Each builder keeps its own activity, so two builders never share one.
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponent(deps, ActivityModule.this, deps.contextModule, activity);
            }
        };
    }
}
