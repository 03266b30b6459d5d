/*
 * Runs the steps that follow a submitted search. It stops the pending suggestion job and hides the
 * suggestion UI. It then navigates to the results screen and hides the keyboard. Last, it records
 * the keyword on the IO dispatcher.
 */
package app.imagesearch.viewmodel

import android.view.View
import androidx.navigation.Navigation
import app.imagesearch.binding.BindingAdapters
import app.imagesearch.generated.SearchFragmentDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchActionDone(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val url: String,
    private val view: View,
    private val timestamp: Long
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.suggestJob?.cancel()
        viewModel.suggestionList.value?.clear()
        viewModel.emptyFlag.value = false
        viewModel.suggestionsVisibleFlag.value = false
        val action = SearchFragmentDirections.Companion(null).actionToImageResultFragment(
            query.replace(" ", "+"),
            url,
            "",
            viewModel.searchSuffix
        )
        Navigation.findNavController(view).navigate(action)
        BindingAdapters.hideKeyboard(view)
        // The keyword is stored only after navigation and keyboard hiding, so the screen change
        // does not wait on the write.
        withContext(Dispatchers.IO) {
            viewModel.insertKeyWord(query, url, timestamp)
        }
    }
}
