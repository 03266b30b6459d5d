/*
 * Binds one image result row. Each setter stores its variable, marks its dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits and updates only the views those bits
 * touch. The constructor maps the four tagged views, tags the root with this binding and marks the
 * first pass, so every view is bound once even before any variable is set. mDirtyFlags is only
 * read or written under this object's lock.
 */
package app.databinding;

import ace.jun.imagesearch.widget.AutoHeightImageView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.data.Image;
import app.imagesearch.binding.BindingAdapters;

/**
 * Shows a result's thumbnail at the image's aspect ratio, with its title and site, in a card. Bit
 * 0x1 is the item, 0x2 the listener and 0x4 the first pass.
 */
public class LayoutImageItemBinding extends ImageItemBinding {

    public static final SparseIntArray sViewsWithIds = null;
    public final MaterialCardView cardView;
    /**
     * Starts with every bit set; initializeFlags narrows it to the first-pass bit before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    public LayoutImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: bindings[0] is the card at the root, and 1 to 3 are the image and
        // the two texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    protected LayoutImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AutoHeightImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );

        imageView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        initializeFlags();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a setter that runs during this
            // pass marks a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Image imageItem = this.imageItem;

        // 0x5 is the item bit or the first-pass bit; with a null item, the image and texts keep
        // whatever they last showed.
        if ((dirtyFlags & 0x5L) != 0 && imageItem != null) {
            imageView.setAspectRatio(imageItem.width / imageItem.height);
            BindingAdapters.loadImage(imageView, imageItem.encryptedUrl == null ? "" : imageItem.encryptedUrl);
            BindingAdapters.setText(titleView, imageItem.title);
            BindingAdapters.setText(subtitleView, imageItem.siteUrl);
        }
        // 0x6 is the listener bit or the first-pass bit; a null listener is set too, which removes
        // any earlier click handler.
        if ((dirtyFlags & 0x6L) != 0) {
            cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setItem(Image Variable) {
        this.imageItem = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same id that setVariable maps to the item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener Variable) {
        this.clickListener = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void initializeFlags() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the variable that a BR id names; false for an id this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setItem((Image) variable);
            return true;
        }
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        initializeFlags();
    }

}
