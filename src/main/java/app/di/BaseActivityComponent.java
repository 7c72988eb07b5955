/*
 * Activity-level Hilt component. It adds MainActivity injection, the activity view-model factory
 * entry point and creation of fragment components. Each override forwards the method name that
 * Hilt's runtime looks up to an abstract method that the concrete component implements.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** The activity component's entry points. */
public abstract class BaseActivityComponent implements dagger.hilt.internal.GeneratedComponent, ActivityComponent, MainActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public abstract DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory();

    public abstract FragmentComponentBuilder newFragmentComponentBuilder();

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return internalFactoryFactory();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return newFragmentComponentBuilder();
    }
}
