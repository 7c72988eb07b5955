/*
 * Supplies the factory for a lazily created ViewModel: the provided object's default factory when
 * it implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package com.tech.onh.ui.loginRegister

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val provider: () -> Any?,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (provider() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
