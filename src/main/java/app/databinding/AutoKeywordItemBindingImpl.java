/*
 * Pushes a keyword string and a click listener into one keyword row using dirty bits. Each setter
 * stores its value, marks a bit and asks the base class to rebind. executeBindings later updates
 * only the views whose bits are set. Bit 0x1 is the click listener, 0x2 the keyword, and 0x4 a
 * full refresh set at construction and by invalidateAll. Flag reads and writes happen under the
 * object's monitor, so setters called from other threads do not lose bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.imagesearch.binding.BindingAdapters;

public class AutoKeywordItemBindingImpl extends AutoKeywordItemBinding {

    public static final SparseIntArray sViewsWithIds = null;
    public final MaterialCardView cardView;
    /**
     * The -1 initializer is replaced by 0x4 when the constructor calls initializeFlags.
     */
    public long mDirtyFlags = -1L;

    public AutoKeywordItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are collected into the bindings array: index 0 is the card and index 1 the
        // keyword text. sViewsWithIds is null, so no views are looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    protected AutoKeywordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );

        keywordView.setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        initializeFlags();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;
        String keyword = this.keyword;

        // 0x6 covers a keyword change or a full refresh. After only setClickListener, the flags
        // are 0x1, 0x1 & 0x6 is 0, and the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setText(keywordView, keyword);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setKeyword(String Variable) {
        this.keyword = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener Variable) {
        this.clickListener = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        if (4 == variableId) {
            setKeyword((String) variable);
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
