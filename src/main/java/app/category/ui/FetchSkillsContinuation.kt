/*
 * Starts the skills fetch in two ways: the extension launches repository.getSkills in
 * viewModelScope, while FetchSkillsContinuation makes the same call with its stored skillMap
 * inside whatever coroutine invokes it and ignores completion.
 */
package app.category.ui

import androidx.lifecycle.viewModelScope
import com.tech.onh.ui.categories.CategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

@Suppress("unused")
fun CategoryViewModel.getSkills(skillMap: Map<String, String>) {
    viewModelScope.launch {
        repository.getSkills(skillMap)
    }
}

/** The coroutine body SkillsFragment launches: `new FetchSkillsContinuation(vm, map, null)`. */
class FetchSkillsContinuation(val vm: CategoryViewModel, val skillMap: Map<String, String>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.repository.getSkills(skillMap)
}
