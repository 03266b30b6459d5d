/*
 * Holds one keyword-row binding plus the SearchViewModel. KeywordClickListener reads the view
 * model through this holder to update the query when the row is tapped.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutKeywordItemBinding;
import app.imagesearch.viewmodel.SearchViewModel;

public final class KeywordViewHolder extends RecyclerView.ViewHolder {

    public final LayoutKeywordItemBinding binding;
    public final SearchViewModel searchVM;

    public KeywordViewHolder(LayoutKeywordItemBinding binding, SearchViewModel searchVM) {
        super(binding.getRoot());
        this.binding = binding;
        this.searchVM = searchVM;
    }
}
