/*
 * Lists search-result Images in a RecyclerView. onCreateViewHolder inflates an ImageItemBinding
 * into an ImageViewHolder that also carries the ImageVM. onBindViewHolder sets the Image and a new
 * SearchClickListener on the binding. submitList copies the incoming list before the differ
 * compares it with the previous one.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Image;
import app.databinding.ImageItemBinding;
import app.imagesearch.viewmodel.ImageVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends ListAdapter<Image, RecyclerView.ViewHolder> {

    public final ImageVM imageVM;

    public ImageAdapter(ImageVM imageVM) {
        super(new ImageDiffCallback());
        this.imageVM=imageVM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Image image = getItem(position);
        ImageViewHolder imageHolder = (ImageViewHolder)holder;
        // A null Image is skipped, leaving the recycled holder's earlier item and listener in
        // place.
        if(image != null) {
            imageHolder.binding.setItem(image);
            // A listener is created per bind so each row's tap refers to the Image bound at that
            // moment.
            imageHolder.binding.setClickListener(new SearchClickListener(image, imageHolder));
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull ViewGroup parent, int viewType
    ) {
        ImageItemBinding binding = ImageItemBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ImageViewHolder(imageVM, binding);
    }

    @Override
    public void submitList(List<Image> list) {
        // Passes a copy so edits to the caller's list after submission cannot change the diff;
        // null clears the list.
        super.submitList((null != list)?(new ArrayList(list)):null);
    }

    /**
     * Contents check full equality, items only originalUrl; items sharing a URL are the same item
     * even if other fields differ.
     */
    public static final class ImageDiffCallback extends DiffUtil.ItemCallback<Image> {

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
