/*
 * Lists saved KeyWord records in a RecyclerView. Each row's binding gets the record and a
 * KeywordClickListener, and the holder carries the SearchViewModel that the listener writes to.
 * submitList copies the list before diffing. Records with equal keyWord text are matched as one
 * item, and a matched row is redrawn only if the whole records differ.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.KeyWord;
import app.databinding.LayoutKeywordItemBinding;
import app.imagesearch.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordAdapter extends ListAdapter<KeyWord, RecyclerView.ViewHolder> {

    public final SearchViewModel searchVM;

    public KeywordAdapter(SearchViewModel searchVM) {
        super(new KeywordDiffCallback());
        this.searchVM=searchVM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeyWord keyWord = getItem(position);
        KeywordViewHolder keywordHolder = (KeywordViewHolder)holder;
        // A null record leaves the holder as it was last bound.
        if(keyWord != null) {
            keywordHolder.binding.setKeyWord(keyWord);
            // The listener captures this record, so a tap uses its keyWord text even after the
            // holder is rebound elsewhere.
            keywordHolder.binding.setClickListener(new KeywordClickListener(keywordHolder, keyWord));
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull ViewGroup parent, int viewType
    ) {
        LayoutKeywordItemBinding binding = LayoutKeywordItemBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        );
        return new KeywordViewHolder(binding, searchVM);
    }

    @Override
    public void submitList(List<KeyWord> list) {
        // Submits a copy so later edits to the caller's list cannot affect the diff; null passes
        // through.
        super.submitList((null != list)?(new ArrayList(list)):null);
    }

    /**
     * Items compare only the keyWord text, so records with the same text but other differing fields
     * are the same item but not the same contents.
     */
    public static final class KeywordDiffCallback extends DiffUtil.ItemCallback<KeyWord> {

        @Override
        public boolean areContentsTheSame(@NonNull KeyWord oldItem, @NonNull KeyWord newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull KeyWord oldItem, @NonNull KeyWord newItem) {
            return Intrinsics.areEqual(oldItem.keyWord, newItem.keyWord);
        }
    }
}
