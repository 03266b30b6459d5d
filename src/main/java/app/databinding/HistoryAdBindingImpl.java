/*
 * Concrete binding for the ad card. The layout has no variables, so its rebind cycle only sets and
 * clears a single dirty bit. The constructor maps one view, stores itself on the root and requests
 * a first pass. executeBindings then clears the flag, so hasPendingBindings reports false
 * afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class HistoryAdBindingImpl extends HistoryAdBinding {

    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public HistoryAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view is collected, at index 0: the card.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    protected HistoryAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
        );

        cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        initializeFlags();
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, since there are no values to push into the card.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1L;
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
        // Every id returns false because this layout declares no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
        initializeFlags();
    }

}
