/*
 * Lets a Material bottom-sheet dialog fragment take part in Hilt. The component manager, created
 * lazily on first use, supplies the fragment's component. The default view-model factory is
 * wrapped so that Hilt view models resolve from that component, while other view models fall back
 * to the framework factory.
 */
package app.profile.handlers

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Hilt bottom-sheet base: its view models come from the app's graph. */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
