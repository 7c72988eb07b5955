/*
 * Returns the provided object's ViewModelStore; the cast throws if it is not a
 * ViewModelStoreOwner.
 */
package com.tech.onh.ui.loginRegister

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val provider: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (provider() as ViewModelStoreOwner).viewModelStore
}
