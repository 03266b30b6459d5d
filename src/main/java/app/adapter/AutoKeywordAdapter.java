/*
 * Feeds a RecyclerView with a list of keyword strings. onCreateViewHolder inflates a row binding
 * and wraps it in an AutoKeywordViewHolder that carries the shared SearchViewModel.
 * onBindViewHolder then puts the string and a fresh AutoKeywordClickListener into that binding.
 * Lists are diffed by plain string equality, so a string is both its identity and its contents.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AutoKeywordItemBinding;
import app.imagesearch.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AutoKeywordAdapter extends ListAdapter<String, RecyclerView.ViewHolder>{

    public final SearchViewModel searchVM;

    public AutoKeywordAdapter(SearchViewModel searchVM) {
        super(new AutoKeywordDiffCallback());
        this.searchVM = searchVM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String keyWord = getItem(position);
        AutoKeywordViewHolder keywordHolder = (AutoKeywordViewHolder)holder;
        // A null item is left unbound, so the holder keeps whatever keyword and listener it showed
        // before it was recycled.
        if(keyWord != null) {
            keywordHolder.binding.setKeyword(keyWord);
            // A new listener is built on each bind so it captures this position's string rather
            // than one from an earlier bind of the same holder.
            keywordHolder.binding.setClickListener(new AutoKeywordClickListener(keywordHolder, keyWord));
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AutoKeywordItemBinding binding = AutoKeywordItemBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        );
        return new AutoKeywordViewHolder(binding, searchVM);
    }

    @Override
    public void submitList(List<String> list) {
        // Hands the differ its own copy, so later changes to the caller's list cannot change what
        // was diffed; null passes through as null.
        super.submitList(list != null ? new ArrayList(list) : null);
    }

    public static final class AutoKeywordDiffCallback extends DiffUtil.ItemCallback<String> {

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
