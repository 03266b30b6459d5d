/*
 * Wraps one ad-row binding. HistoryAdListener adds the loaded ad view to its cardView, and
 * HistoryAdapter empties that card on recycle.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HistoryAdBinding;

public final class HistoryAdViewHolder extends RecyclerView.ViewHolder {

    public final HistoryAdBinding binding;

    public HistoryAdViewHolder(HistoryAdBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
