/*
 * Clears the view model's loading flag when run with a kind of 0 through 4, and does nothing for
 * any other kind.
 */
package app.imagesearch.viewmodel

import androidx.lifecycle.MutableLiveData

internal class ResetLoadingRunnable(
    private val kind: Int,
    private val viewModel: SearchViewModel
) : Runnable {
    override fun run() {
        when (kind) {
            0, 1, 2, 3, 4 -> viewModel.loading.let { (it as MutableLiveData<Boolean>).value = false }
        }
    }
}
