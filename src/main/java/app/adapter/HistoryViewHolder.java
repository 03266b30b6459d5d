package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.image.search.databinding.LayoutHistoryItemBinding;

/**
 * Row holder for a saved image; the adapter binds the Image and its click listener into binding.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    public final LayoutHistoryItemBinding binding;

    public HistoryViewHolder(LayoutHistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
