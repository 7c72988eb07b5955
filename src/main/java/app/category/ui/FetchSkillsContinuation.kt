package app.category.ui

import androidx.lifecycle.viewModelScope
import com.tech.onh.ui.categories.CategoryViewModel
import kotlinx.coroutines.launch

@Suppress("unused")
fun CategoryViewModel.getSkills(skillMap: Map<String, String>) {
    // Fire-and-forget in viewModelScope; skillMap is passed to the repository without changes.
    viewModelScope.launch {
        repository.getSkills(skillMap)
    }
}
