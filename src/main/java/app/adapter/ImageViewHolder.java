package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.image.search.databinding.LayoutImageItemBinding;
import app.imagesearch.viewmodel.ImageVM;

/**
 * Holds a result row's binding together with the adapter's imageVM, so both are reachable from the
 * holder.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageVM imageVM;
    public final LayoutImageItemBinding binding;

    public ImageViewHolder(ImageVM imageVM, LayoutImageItemBinding binding) {
        super(binding.getRoot());
        this.imageVM=imageVM;
        this.binding = binding;
    }
}
