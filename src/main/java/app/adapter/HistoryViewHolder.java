/*
 * Wraps one history-image row binding. HistoryAdapter sets the Image and a HistoryClickListener on
 * it in onBindViewHolder.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HistoryItemBinding;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    public final HistoryItemBinding binding;

    public HistoryViewHolder(HistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
