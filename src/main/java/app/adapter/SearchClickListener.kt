/*
 * Handles a tap on a history entry. On the view model's scope it stores the tapped image and an
 * extra ad row on the IO dispatcher. It then returns to the main dispatcher and opens the select
 * screen with the entry's keyword and URLs.
 */
package app.adapter

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.data.Image
import app.imagesearch.generated.SelectFragmentDirections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchClickListener(
    private val historyItem: Image,
    private val holder: ImageViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.imageVM.viewModelScope.launch(Dispatchers.Main) {
            // withContext suspends the Main coroutine until both inserts return, so navigation
            // never starts before they finish.
            withContext(Dispatchers.IO) {
                holder.imageVM.insertImage(historyItem)
                // Ad entry, timestamped one second after the clicked item
                val adItem = Image(
                    "history_list_ad", "", "", "", "", "", "", 0, 0F, 0F,
                    System.currentTimeMillis() + 1000, 0
                )
                holder.imageVM.insertImage(adItem)
            }
            val action = SelectFragmentDirections.Companion(null).actionToImageSelectFragment(
                historyItem.keyWord, historyItem.originalUrl, historyItem.detailUrl, ""
            )
            // Runs on Main after the IO block, and the clicked view must still belong to a
            // navigation host.
            Navigation.findNavController(view).navigate(action)
        }
    }
}
