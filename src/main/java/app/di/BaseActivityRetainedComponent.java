/*
 * Component kept across an activity's configuration changes. It builds each activity component and
 * exposes the retained lifecycle. Each override maps an entry-point name that Hilt's managers call
 * onto an abstract method, so both names reach the same implementation.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/** The retained (per activity, across recreation) component's entry points. */
public abstract class BaseActivityRetainedComponent implements dagger.hilt.internal.GeneratedComponent, ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public abstract ActivityComponentBuilder newActivityComponentBuilder();

    /**
     * ActivityRetainedLifecycle lets retained-scoped objects register listeners that run when this
     * component is cleared.
     */
    public abstract ActivityRetainedLifecycle retainedLifecycle();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return newActivityComponentBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycle();
    }
}
