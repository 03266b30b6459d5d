/*
 * Holds the thumbnail, title and subtitle views of one history row, along with the Image and click
 * listener to bind into them. The concrete binding implements the abstract setters and copies
 * fields of the Image into the views on its next rebind. inflate builds the binding from
 * layout_history_item with the default binding component.
 */
package app.databinding;

import ace.jun.imagesearch.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.data.Image;

public abstract class HistoryItemBinding extends ViewDataBinding {

    public final AppCompatImageView thumbnailView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    /**
     * Set through setItem, which also marks the binding dirty. Writing this field directly does
     * not schedule a rebind.
     */
    public Image historyItem;
    public View.OnClickListener clickListener;

    public HistoryItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView thumbnailView
            , AppCompatTextView titleView
            , AppCompatTextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static HistoryItemBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        return (HistoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_history_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(Image Variable);

    public abstract void setClickListener(View.OnClickListener Variable);

}
