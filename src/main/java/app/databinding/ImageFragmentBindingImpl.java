/*
 * Keeps the frg_image views in step with an ImageVM. Each of nine LiveData getters is observed in
 * its own slot, and a change marks one bit in mDirtyFlags. executeBindings then re-reads only the
 * flagged values and updates only the views that depend on them. Setting a new view model, or
 * resetting to the initial state, marks every group at once. The selected image is loaded into the
 * image view with Glide, and two floating-button callbacks route clicks back through handleClick
 * to save or share that image.
 */
package app.databinding;

import ace.jun.imagesearch.R;
import ace.jun.imagesearch.widget.AutoHeightImageView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.imagesearch.binding.BindingAdapters;
import app.binding.ProgressBarListener;
import app.data.Image;
import app.ui.listener.ClickCallbackListener;
import app.imagesearch.viewmodel.ImageVM;

public class ImageFragmentBindingImpl extends ImageFragmentBinding implements
    ClickCallbackListener.ClickHandler {

  /**
   * Views that have an id but no binding expression; mapBindings puts them in slots 12 to 15,
   * after the root and the 11 expression-bound views in slots 0 to 11.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ace.jun.imagesearch.R.id.app_bar, 12);
    sViewsWithIds.put(ace.jun.imagesearch.R.id.toolbar_layout, 13);
    sViewsWithIds.put(ace.jun.imagesearch.R.id.cpb_image_progress, 14);
    sViewsWithIds.put(ace.jun.imagesearch.R.id.cl_image_initSearching, 15);
  }

  // Bits 0x1-0x100 mark the observed LiveData fields, 0x200 the view model, 0x800 the initial state
  public long mDirtyFlags = -1L;
  /**
   * Click callback with source id 2, attached to fabThird, which shares the selected image.
   */
  public final View.OnClickListener mCallback2;
  /**
   * Source id 1, attached to fabFirst, which saves the selected image.
   */
  public final View.OnClickListener mCallback1;
  // views
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  public ImageFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots: the root and the bound views at 0 to 11, plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  // The views are mapped before the super constructor runs, so they are handed over here
  private ImageFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // A field count of 9 gives LiveData slots 0 to 8, one per observed view-model getter.
    super(bindingComponent, root, 9, ((AutoHeightImageView) bindings[1]),
        ((AppBarLayout) bindings[12]), ((AppCompatTextView) bindings[7]),
        ((AppCompatTextView) bindings[6]), ((ConstraintLayout) bindings[15]),
        ((ContentLoadingProgressBar) bindings[11]),
        ((ContentLoadingProgressBar) bindings[14]), ((FloatingActionButton) bindings[3]),
        ((FloatingActionButton) bindings[4]), ((FloatingActionButton) bindings[5]),
        ((AppCompatImageView) bindings[9]), ((RecyclerView) bindings[8]),
        ((CollapsingToolbarLayout) bindings[13]), ((AppCompatTextView) bindings[10]),
        ((View) bindings[2]));
    // Clearing the tags removes the markers that mapBindings used to find each bound view.
    this.imageView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.progressBar.setTag(null);
    this.fabFirst.setTag(null);
    this.fabSecond.setTag(null);
    this.fabThird.setTag(null);
    this.imageAnim.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.infoText.setTag(null);
    this.overlayView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The callbacks exist before setInitialState, so the first pass, which runs on the 0x800 bit,
    // can attach them.
    mCallback2 = new ClickCallbackListener(this, 2);
    mCallback1 = new ClickCallbackListener(this, 1);
    setInitialState();
  }

  @Override
  public final void handleClick(int sourceId, View view) {
    // The view model and selected image are read at click time, so listeners attached once keep
    // working after setViewModel. If any link is null (the model, the LiveData or the image), the
    // click does nothing.
    switch (sourceId) {
      case 1: {
        ImageVM viewModel = this.viewModel;
        if (viewModel != null) {
          LiveData<Image> selectedImage = viewModel.getSelectedImage();
          if (selectedImage != null) {
            Image image = selectedImage.getValue();
            if (image != null) {
              viewModel.saveImage(view, image.originalUrl);
            }
          }
        }
        break;
      }
      case 2: {
        ImageVM viewModel = this.viewModel;
        if (viewModel != null) {
          LiveData<Image> selectedImage = viewModel.getSelectedImage();
          if (selectedImage != null) {
            Image image = selectedImage.getValue();
            if (image != null) {
              viewModel.shareImage(view, image.originalUrl);
            }
          }
        }
      }
      break;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock. A change that arrives while the views are being updated
    // sets a fresh bit and is picked up by the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ImageVM viewModel = this.viewModel;
    View.OnClickListener openClickListener;
    float width;
    boolean originalUrlIsNull;
    float height;
    boolean failed;
    boolean refreshing;
    View.OnClickListener noOpClickListener;
    String title;
    boolean emptyState;
    boolean loading;
    View.OnClickListener refreshClickListener;
    RecyclerView.OnScrollListener scrollListener;
    boolean storageNeeded;
    boolean busy;
    String siteUrl;
    String originalUrl;
    boolean refreshVisible;
    int placeholder;
    // 0xbff covers bits 0x1 to 0x200 plus 0x800; when none of these is set, every value keeps its
    // default and no view is touched below.
    if ((0xbffL & dirtyFlags) != 0L) {
      // Each group mask is its own bit plus 0x200 and 0x800 (0xa01 for failed), so a new view
      // model or the initial pass re-reads every group.
      if ((dirtyFlags & 0xa01L) != 0L) {
        LiveData<Boolean> data;
        if (viewModel != null) {
          data = viewModel.getFailedState();
        } else {
          data = null;
        }
        // Replaces whatever was registered in slot 0 with this LiveData, so a later change to it
        // calls onFieldChange with id 0.
        updateLiveDataRegistration(0, data);
        // safeUnbox turns a null value into false, so a missing LiveData or an unset value reads
        // as false.
        failed = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
      } else {
        failed = false;
      }
      if ((dirtyFlags & 0xa02L) != 0L) {
        LiveData<Boolean> data;
        if (viewModel != null) {
          data = viewModel.getRefreshingState();
        } else {
          data = null;
        }
        updateLiveDataRegistration(1, data);
        refreshing = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
      } else {
        refreshing = false;
      }
      // Trace: a busy change sets 0x4. Here 0xa04 matches but 0xa01 does not, so failed keeps its
      // default false, yet infoText is left alone because its update below is gated by the same
      // 0xa01 mask.
      if ((dirtyFlags & 0xa04L) != 0L) {
        LiveData<Boolean> data;
        if (viewModel != null) {
          data = viewModel.getBusyState();
        } else {
          data = null;
        }
        updateLiveDataRegistration(2, data);
        busy = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
      } else {
        busy = false;
      }
      // The listeners have no LiveData of their own, so they are re-read only for a new view model
      // or the initial pass.
      if ((dirtyFlags & 0xa00L) != 0L && viewModel != null) {
        openClickListener = viewModel.getOpenClickListener();
        noOpClickListener = viewModel.getNoOpClickListener();
        refreshClickListener = viewModel.getRefreshClickListener();
        scrollListener = viewModel.getScrollListener();
      } else {
        openClickListener = null;
        noOpClickListener = null;
        refreshClickListener = null;
        scrollListener = null;
      }
      if ((dirtyFlags & 0xa08L) != 0L) {
        LiveData<Boolean> data;
        if (viewModel != null) {
          data = viewModel.getLoadingState();
        } else {
          data = null;
        }
        updateLiveDataRegistration(3, data);
        loading = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
      } else {
        loading = false;
      }
      if ((dirtyFlags & 0xa10L) != 0L) {
        LiveData<Integer> data;
        if (viewModel != null) {
          data = viewModel.getPlaceholderLive();
        } else {
          data = null;
        }
        updateLiveDataRegistration(4, data);
        // A null placeholder value unboxes to 0, which makes the step below clear the animation
        // instead of playing one.
        placeholder = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
      } else {
        placeholder = 0;
      }
      long selectedImageFlags = dirtyFlags & 0xa20L;
      if (selectedImageFlags != 0L) {
        LiveData<Image> data;
        if (viewModel != null) {
          data = viewModel.getSelectedImage();
        } else {
          data = null;
        }
        updateLiveDataRegistration(5, data);
        Image image;
        if (data != null) {
          image = data.getValue();
        } else {
          image = null;
        }
        // With no selected image, every field falls back to null or 0.
        if (image != null) {
          width = image.width;
          siteUrl = image.siteUrl;
          title = image.title;
          originalUrl = image.originalUrl;
          height = image.height;
        } else {
          originalUrl = null;
          height = 0.0F;
          siteUrl = null;
          width = 0.0F;
          title = null;
        }
        originalUrlIsNull = originalUrl == null;
        if (selectedImageFlags != 0L) {
          dirtyFlags |= originalUrlIsNull ? 8192L : 4096L;
        }
      } else {
        siteUrl = null;
        title = null;
        height = 0.0F;
        originalUrlIsNull = false;
        width = 0.0F;
        originalUrl = null;
      }
      if ((dirtyFlags & 0xa40L) != 0L) {
        LiveData<Boolean> data;
        if (viewModel != null) {
          data = viewModel.getStorageNeededState();
        } else {
          data = null;
        }
        updateLiveDataRegistration(6, data);
        storageNeeded = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
      } else {
        storageNeeded = false;
      }
      if ((dirtyFlags & 0xa80L) != 0L) {
        LiveData<Boolean> data;
        if (viewModel != null) {
          data = viewModel.getRefreshVisibleLive();
        } else {
          data = null;
        }
        updateLiveDataRegistration(7, data);
        refreshVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
      } else {
        refreshVisible = false;
      }
      if ((dirtyFlags & 0xb00L) != 0L) {
        LiveData<Boolean> data;
        if (viewModel != null) {
          data = viewModel.getEmptyStateLive();
        } else {
          data = null;
        }
        updateLiveDataRegistration(8, data);
        emptyState = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
      } else {
        emptyState = false;
      }
    } else {
      refreshClickListener = null;
      scrollListener = null;
      noOpClickListener = null;
      refreshVisible = false;
      title = null;
      siteUrl = null;
      height = 0.0F;
      emptyState = false;
      originalUrlIsNull = false;
      storageNeeded = false;
      width = 0.0F;
      busy = false;
      openClickListener = null;
      originalUrl = null;
      loading = false;
      placeholder = 0;
      failed = false;
      refreshing = false;
    }
    long selectedImageFlags = dirtyFlags & 0xa20L;
    if (selectedImageFlags != 0L) {
      // A null URL becomes the empty string, so the length check below cannot throw and the
      // broken-image drawable is shown instead of a load.
      if (originalUrlIsNull) {
        originalUrl = "";
      }
    } else {
      originalUrl = null;
    }
    // These listeners are reattached only on a new view model or the initial pass.
    if ((dirtyFlags & 0xa00L) != 0L) {
      this.imageView.setOnClickListener(refreshClickListener);
      this.fabSecond.setOnClickListener(openClickListener);
      this.recyclerView.setOnScrollListener(scrollListener);
      this.overlayView.setOnClickListener(noOpClickListener);
    }
    if (selectedImageFlags != 0L) {
      // For an 800 by 400 image the ratio is 2.0. With no image both values are 0, and float
      // division yields NaN without throwing.
      this.imageView.setAspectRatio(width / height);
      if (originalUrl.length() == 0) {
        Context context = imageView.getContext();
        imageView.setImageDrawable(VectorDrawableCompat.create(context.getResources(),
            R.drawable.ic_broken_image, null));
      } else {
        // The progress bar is shown before the request starts, and ProgressBarListener receives it
        // to follow the load.
        imageProgressBar.setVisibility(View.VISIBLE);
        // Loads the original URL with a thumbnail at a tenth of the target size first, caches with
        // DiskCacheStrategy.ALL, falls back to ic_broken_image on error and cross-fades over 300
        // ms.
        RequestBuilder<Drawable> requestBuilder =
            Glide.with(imageView.getContext()).load(originalUrl);
        requestBuilder.thumbnail(0.1F);
        requestBuilder.listener(new ProgressBarListener(imageProgressBar));
        RequestBuilder<Drawable> optionsBuilder = requestBuilder.apply(
            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_broken_image));
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        transitionOptions.crossFade(300);
        optionsBuilder.transition(transitionOptions);
        optionsBuilder.into(imageView);
      }
      BindingAdapters.setText(this.titleText, title);
      BindingAdapters.setText(this.subtitleText, siteUrl);
    }
    if ((0xa04L & dirtyFlags) != 0L) {
      BindingAdapters.setVisible(this.progressBar, busy);
    }
    // The click callbacks do not depend on the view model, so only the initial pass or
    // invalidateAll attaches them.
    if ((0x800L & dirtyFlags) != 0L) {
      this.fabFirst.setOnClickListener(mCallback1);
      this.fabThird.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xa40L) != 0L) {
      BindingAdapters.setVisible(this.fabFirst, storageNeeded);
    }
    if ((dirtyFlags & 0xb00L) != 0L) {
      BindingAdapters.setVisible(this.fabSecond, emptyState);
    }
    if ((dirtyFlags & 0xa80L) != 0L) {
      BindingAdapters.setVisible(this.fabThird, refreshVisible);
    }
    if ((0xa08L & dirtyFlags) != 0L) {
      BindingAdapters.setVisible(this.imageAnim, loading);
    }
    if ((dirtyFlags & 0xa10L) != 0L) {
      // A nonzero value plays the placeholder animation; 0 stops any running animation and clears
      // the drawable.
      if (placeholder != 0) {
        BindingAdapters.playAnimation(placeholder, imageAnim);
      } else {
        imageAnim.clearAnimation();
        imageAnim.setImageDrawable(null);
      }
    }
    if ((dirtyFlags & 0xa01L) != 0L) {
      BindingAdapters.setVisible(this.infoText, failed);
    }
    if ((dirtyFlags & 0xa02L) != 0L) {
      BindingAdapters.setVisible(this.overlayView, refreshing);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case n handles the LiveData registered under id n and sets bit 1 << n, e.g. case 0 sets 0x1,
    // which re-reads getFailedState.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelFailedState(fieldId);
      case 1:
        return onChangeViewModelRefreshingState(fieldId);
      case 2:
        return onChangeViewModelBusyState(fieldId);
      case 3:
        return onChangeViewModelLoadingState(fieldId);
      case 4:
        return onChangeViewModelPlaceholderLive(fieldId);
      case 5:
        return onChangeViewModelSelectedImage(fieldId);
      case 6:
        return onChangeViewModelStorageNeededState(fieldId);
      case 7:
        return onChangeViewModelRefreshVisibleLive(fieldId);
      case 8:
        return onChangeViewModelEmptyStateLive(fieldId);
    }
    // Ids outside 0 to 8 are not observed by this binding, so nothing is marked and no rebind is
    // asked for.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // True for any set bit, including the all-ones start value before setInitialState runs.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  public void setInitialState() {
    synchronized (this) {
      // Assigns rather than ORs. Because 0x800 is in every group mask, no pending bit is lost, and
      // the next pass rebinds everything.
      mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ImageVM viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x200 is in every group mask, so the next pass re-registers all nine LiveData slots
      // against the new model.
      mDirtyFlags |= 0x200L;
    }
    // 2 is the BR id for viewModel, the same id that setVariable accepts.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Only fieldId 0, a change of the LiveData's value, marks the bit; returning true asks for a
   * rebind, while other ids return false.
   */
  public final boolean onChangeViewModelFailedState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelRefreshingState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelBusyState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelLoadingState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelPlaceholderLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x20 makes the next pass reload the image and rewrite both texts.
   */
  public final boolean onChangeViewModelSelectedImage(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelStorageNeededState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelRefreshVisibleLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelEmptyStateLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets the variable that a BR id names; false for an id this layout does not declare.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 2 is viewModel; the cast throws ClassCastException for a value that is not an ImageVM.
    if (2 == variableId) {
      setViewModel((ImageVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Resets to the initial-state bit, which rebinds every view and reattaches the click
    // callbacks.
    setInitialState();
  }

}
