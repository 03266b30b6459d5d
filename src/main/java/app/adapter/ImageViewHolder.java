/*
 * Keeps one image-row binding, whose root is the item view, together with the ImageVM that
 * ImageAdapter passes in. Both can be reached from the holder handed to SearchClickListener.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageItemBinding;
import app.imagesearch.viewmodel.ImageVM;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageVM imageVM;
    public final ImageItemBinding binding;

    public ImageViewHolder(ImageVM imageVM, ImageItemBinding binding) {
        super(binding.getRoot());
        this.imageVM=imageVM;
        this.binding = binding;
    }
}
