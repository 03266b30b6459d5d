/*
 * Holds the views of one image result row: an AutoHeightImageView, a title and a subtitle text
 * view. It also keeps the Image and click listener to be bound into them. The setters are abstract
 * and left to a subclass. inflate builds the binding from layout_image_item with the default
 * binding component.
 */
package app.databinding;

import ace.jun.imagesearch.R;
import ace.jun.imagesearch.widget.AutoHeightImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.data.Image;

public abstract class ImageItemBinding extends ViewDataBinding {

    public final AutoHeightImageView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public Image imageItem;
    public View.OnClickListener clickListener;

    public ImageItemBinding(Object bindingComponent, View root, int localFieldCount
            , AutoHeightImageView imageView
            , AppCompatTextView titleView
            , AppCompatTextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // The cast relies on the library building an ImageItemBinding subclass for this layout.
        return (ImageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_image_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(Image Variable);

    public abstract void setClickListener(View.OnClickListener Variable);

}
