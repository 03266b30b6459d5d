/*
 * Copies an Image's site URL, title and encrypted image URL into one history row and attaches a
 * click listener to its card. Dirty bits limit each pass to what changed. setItem marks bit 0x1
 * and setClickListener bit 0x2. initializeFlags sets 0x4 for a full pass at construction or on
 * invalidateAll. executeBindings reads and clears the flags under the monitor, reads the Image
 * once, then hands the values to BindingAdapters for the image and text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.data.Image;
import app.imagesearch.binding.BindingAdapters;

public class HistoryItemBindingImpl extends HistoryItemBinding {

    public static final SparseIntArray sViewsWithIds = null;
    public final MaterialCardView cardView;
    public long mDirtyFlags = -1L;

    public HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are collected: 0 is the card, 1 the thumbnail, and 2 and 3 the text views
        // passed as subtitleView and titleView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    protected HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );

        thumbnailView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        // Tagging the root with this binding lets the library find the binding from the view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        initializeFlags();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a setter running during the pass
            // sets a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean historyItemImageNull = false;
        String historyItemSiteUrl = null;
        View.OnClickListener clickListener = this.clickListener;
        String historyItemEncryptedUrl = null;
        Image historyItem = this.historyItem;
        String historyItemTitle = null;

        // 0x5 is set by setItem or a full pass. A null item leaves all three strings null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (historyItem != null) {
                // read historyItem.siteUrl
                historyItemSiteUrl = historyItem.siteUrl;
                // read historyItem.encryptedUrl
                historyItemEncryptedUrl = historyItem.encryptedUrl;
                // read historyItem.title
                historyItemTitle = historyItem.title;
            }

            // read historyItem.encryptedUrl == null
            historyItemImageNull = (historyItemEncryptedUrl == null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (historyItemImageNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        String historyItemEncryptedUrlIfHistoryItemEncryptedUrlNullToString = null;
        if ((dirtyFlags & 0x5L) != 0) {

            // A null encrypted URL becomes an empty string before loadImage, and so does a null
            // item. loadImage therefore never receives null from this binding.
            historyItemEncryptedUrlIfHistoryItemEncryptedUrlNullToString = historyItemImageNull ? "" : historyItemEncryptedUrl;
            BindingAdapters.loadImage(thumbnailView, historyItemEncryptedUrlIfHistoryItemEncryptedUrlNullToString);
            BindingAdapters.setText(titleView, historyItemSiteUrl);
            BindingAdapters.setText(subtitleView, historyItemTitle);
        }
        // 0x6 is set by setClickListener or a full pass, so changing only the item leaves the
        // card's listener untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setItem(Image Variable) {
        this.historyItem = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 matches the id that setVariable routes to setItem.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Example: setVariable(1, image) calls setItem and returns true. An id of 2 is not handled
        // here, so it returns false.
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
