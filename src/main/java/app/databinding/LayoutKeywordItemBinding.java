package app.databinding;

import ace.jun.imagesearch.R;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.data.KeyWord;
import app.imagesearch.binding.BindingAdapters;

/**
 * Binding for layout_keyword_item: a saved keyword's text in a card. Bit 0x1 is the keyword, 0x2
 * the listener and 0x4 the first pass.
 */
public class LayoutKeywordItemBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = null;
    public final MaterialCardView cardView;
    public final AppCompatTextView keywordView;
    public KeyWord keyWord;
    public View.OnClickListener clickListener;
    public long mDirtyFlags = -1L;

    public LayoutKeywordItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    protected LayoutKeywordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        keywordView = (AppCompatTextView) bindings[1];
        keywordView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        initializeFlags();
    }

    public static LayoutKeywordItemBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        return (LayoutKeywordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_keyword_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(keywordView, keyWord != null ? keyWord.keyWord : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            cardView.setOnClickListener(clickListener);
        }
    }

    public void setKeyWord(KeyWord Variable) {
        this.keyWord = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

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
        if (4 == variableId) {
            setKeyWord((KeyWord) variable);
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
