/*
 * Holds one inflated keyword-row binding, whose root becomes the item view. It also holds the
 * SearchViewModel that AutoKeywordClickListener reaches through this holder when a row is tapped.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AutoKeywordItemBinding;
import app.imagesearch.viewmodel.SearchViewModel;

public final class AutoKeywordViewHolder extends RecyclerView.ViewHolder {

    public final AutoKeywordItemBinding binding;
    public final SearchViewModel searchVM;

    public AutoKeywordViewHolder(AutoKeywordItemBinding binding, SearchViewModel searchVM) {
        super(binding.getRoot());
        this.binding = binding;
        this.searchVM = searchVM;
    }
}
