/*
 * On a tap, navigates from the search screen to the image result screen. It passes the Image's
 * keyWord, originalUrl and detailUrl, plus an empty string as the last argument. The holder given
 * to the constructor is not kept.
 */
package app.adapter;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.imagesearch.generated.SearchFragmentDirections;
import app.data.Image;

public final class HistoryClickListener implements View.OnClickListener{

    public final Image item;

    public HistoryClickListener(HistoryViewHolder holder, Image item) {
        this.item=item;
    }

    @Override
    public final void onClick(View view) {
        NavDirections action = SearchFragmentDirections.Companion.actionToImageResultFragment(
            item.keyWord, item.originalUrl, item.detailUrl, ""
        );
        Navigation.findNavController(view).navigate(action);
    }
}
