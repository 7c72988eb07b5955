/*
 * Starts the categories fetch in two ways: the extension launches repository.getCategories in
 * viewModelScope, while FetchCategoriesContinuation makes the same call inside whatever coroutine
 * invokes it and ignores completion.
 */
package app.category.ui

import androidx.lifecycle.viewModelScope
import com.tech.onh.ui.categories.CategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

@Suppress("unused")
fun CategoryViewModel.getCategories() {
    viewModelScope.launch {
        repository.getCategories()
    }
}

/** The coroutine body the Java screens launch: `new FetchCategoriesContinuation(vm, null)`. */
class FetchCategoriesContinuation(val vm: CategoryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.repository.getCategories()
}
