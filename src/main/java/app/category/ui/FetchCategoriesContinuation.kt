package app.category.ui

import androidx.lifecycle.viewModelScope
import com.tech.onh.ui.categories.CategoryViewModel
import kotlinx.coroutines.launch

@Suppress("unused")
fun CategoryViewModel.getCategories() {
    // Fire-and-forget: runs in viewModelScope and is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
        repository.getCategories()
    }
}
