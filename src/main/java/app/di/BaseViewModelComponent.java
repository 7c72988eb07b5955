/*
 * View-model component that serves HiltViewModelFactory its providers keyed by view-model class
 * name. getHiltViewModelMap returns viewModelProviders, and a provider's get builds the instance
 * when the factory asks for one.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/** The view-model component: the view models it builds, by class name. */
public abstract class BaseViewModelComponent implements dagger.hilt.internal.GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public abstract Map<String, Provider<ViewModel>> viewModelProviders();

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return viewModelProviders();
    }
}
