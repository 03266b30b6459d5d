/*
 * Shows the search history as a RecyclerView list that mixes banner-ad rows and image rows, chosen
 * per item by Image.type. onCreateViewHolder builds an ad holder or an image holder from the view
 * type. onBindViewHolder either loads the AdView from searchVM.getAdView() with a
 * HistoryAdListener, or binds the Image and a HistoryClickListener. onViewRecycled takes the ad
 * back out of its card, so the same ad view can later be added to another row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Image;
import app.databinding.HistoryAdBinding;
import app.databinding.HistoryItemBinding;
import app.imagesearch.viewmodel.SearchViewModel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdapter extends ListAdapter<Image, RecyclerView.ViewHolder> {

    public final SearchViewModel searchVM;

    public HistoryAdapter(SearchViewModel searchVM) {
        super(new HistoryDiffCallback());
        this.searchVM=searchVM;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if(holder instanceof HistoryAdViewHolder) {
            HistoryAdViewHolder adHolder = (HistoryAdViewHolder)holder;
            // Stopping the slide-in animation and emptying the card means a recycled holder shows
            // no stale ad. The ad view is also left without this parent before it is next added
            // elsewhere.
            adHolder.binding.getRoot().clearAnimation();
            adHolder.binding.cardView.removeAllViews();
        }
        // The superclass call comes after the cleanup, which applies to ad holders only; image
        // holders go straight to it.
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type doubles as the view type, so it must agree with onCreateViewHolder: 0
        // gives an ad holder, and any other value gives an image holder.
        return getItem(position).type;
    }

    // Type 0 rows show a banner ad, type 1 rows a history image.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Image item = getItem(position);
        // A type other than 0 or 1 gets an image holder from onCreateViewHolder but is bound to
        // nothing here.
        switch(item.type) {
            case 0:
                HistoryAdViewHolder adHolder = (HistoryAdViewHolder)holder;
                AdView historyAd=this.searchVM.getAdView();
                // Each bind of an ad row sends a new request. HistoryAdListener handles the
                // result: on load it moves the ad view into this holder's card and shows the row,
                // and on failure it hides the row.
                historyAd.loadAd((new AdRequest.Builder()).build());
                historyAd.setAdListener(new HistoryAdListener(adHolder, historyAd));
            break;
            case 1:
                HistoryViewHolder historyHolder = (HistoryViewHolder)holder;
                historyHolder.binding.setItem(item);
                historyHolder.binding.setClickListener(new HistoryClickListener(historyHolder, item));
            break;
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull ViewGroup parent, int viewType
    ) {
        RecyclerView.ViewHolder holder;
        switch(viewType) {
            case 0:
                HistoryAdBinding adBinding = HistoryAdBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
                );
                holder = new HistoryAdViewHolder(adBinding);
            break;
            // The default branch covers type 1 and any other value, so every view type gets a
            // holder.
            default:
                HistoryItemBinding binding = HistoryItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
                );
                holder = new HistoryViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void submitList(List<Image> list) {
        // Copies the incoming list so the differ is unaffected by later changes to the caller's
        // list; null is passed on as null.
        super.submitList((null != list)?(new ArrayList(list)):null);
    }

    /**
     * Contents compare whole Images; items compare only originalUrl, so items sharing a URL are
     * the same item even if other fields differ.
     */
    public static final class HistoryDiffCallback extends DiffUtil.ItemCallback<Image> {

        @Override
        public boolean areContentsTheSame(@NonNull Image oldItem, @NonNull Image newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Image oldItem, @NonNull Image newItem) {
            return Intrinsics.areEqual(oldItem.originalUrl, newItem.originalUrl);
        }
    }
}
