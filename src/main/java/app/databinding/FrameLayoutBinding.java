/*
 * Data binding for a layout whose only mapped view is a root FrameLayout, with no variables and no
 * observed fields. The public constructor maps the views and the private one stores the
 * FrameLayout and tags the root with this binding. executeBindings only clears the dirty flag,
 * because nothing is pushed into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FrameLayoutBinding extends BaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts with every bit set, so hasPendingBindings is true until setInitialState narrows it to
   * 0x1 and a rebind clears it.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final FrameLayout frameLayout;

  public FrameLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is mapped, and index 0 is the root FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  // The views are mapped before the super constructor runs, so they are handed over here
  private FrameLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // A field count of 0 means this binding registers no observables, so onFieldChange has nothing
    // to report.
    super(bindingComponent, root, 0);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    setInitialState();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  public void setInitialState() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Sets the variable that a BR id names; false for an id this layout does not declare.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    setInitialState();
  }

}
