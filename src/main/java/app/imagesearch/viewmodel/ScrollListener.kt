package app.imagesearch.viewmodel

import androidx.recyclerview.widget.RecyclerView
import app.imagesearch.binding.BindingAdapters

// Hides the soft keyboard whenever the list's scroll state changes.
internal class ScrollListener : RecyclerView.OnScrollListener() {
    /**
     * Fires on every state change, including returning to idle, so hiding repeats at each change.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        BindingAdapters.hideKeyboard(recyclerView)
    }
}
