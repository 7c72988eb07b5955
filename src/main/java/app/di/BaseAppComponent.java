/*
 * Application-level component. It injects the application object and creates the retained
 * component from which each activity's retained scope is built. Hilt's retainedComponentBuilder
 * lookup is forwarded to newRetainedComponentBuilder.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/** The application component's entry points, as Hilt's runtime asks for them. */
public abstract class BaseAppComponent implements dagger.hilt.internal.GeneratedComponent, ONHApplication_GeneratedInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public abstract ActivityRetainedComponentBuilder newRetainedComponentBuilder();

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return newRetainedComponentBuilder();
    }
}
