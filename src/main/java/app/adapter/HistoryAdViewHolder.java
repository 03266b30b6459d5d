package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.image.search.databinding.LayoutHistoryAdBinding;

/**
 * Row holder for an ad; its cardView receives the ad view once added.
 */
public final class HistoryAdViewHolder extends RecyclerView.ViewHolder {

    public final LayoutHistoryAdBinding binding;

    public HistoryAdViewHolder(LayoutHistoryAdBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
