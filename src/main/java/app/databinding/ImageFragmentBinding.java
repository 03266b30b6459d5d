/*
 * Abstract binding for the frg_image layout. The views that code works with become final fields,
 * and the nullable viewModel variable is assigned through setViewModel. inflate builds the
 * concrete binding with the default component, and ImageFragmentBindingImpl fills these fields
 * from the mapped views and keeps them in step with the view model.
 */
package app.databinding;

import ace.jun.imagesearch.R;
import ace.jun.imagesearch.widget.AutoHeightImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.imagesearch.viewmodel.ImageVM;

/**
 * Binding for the frg_image layout.
 */
public abstract class ImageFragmentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final AutoHeightImageView imageView;
  /**
   * Receives the selected image's title.
   */
  @NonNull
  public final AppCompatTextView titleText;
  /**
   * Receives the selected image's site URL.
   */
  @NonNull
  public final AppCompatTextView subtitleText;
  /**
   * Visible while the view model's busy state is true.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;
  /**
   * Made visible before the original image loads and handed to the load's ProgressBarListener.
   */
  @NonNull
  public final ContentLoadingProgressBar imageProgressBar;
  /**
   * Saves the selected image on click, and is visible when storage is needed.
   */
  @NonNull
  public final FloatingActionButton fabFirst;
  /**
   * Carries the view model's open listener, and is visible in the empty state.
   */
  @NonNull
  public final FloatingActionButton fabSecond;
  /**
   * Shares the selected image on click, and is visible while refresh is visible.
   */
  @NonNull
  public final FloatingActionButton fabThird;
  /**
   * Visible while loading, and plays the placeholder animation when one is set.
   */
  @NonNull
  public final AppCompatImageView imageAnim;
  /**
   * Receives the view model's scroll listener.
   */
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Visible only in the failed state.
   */
  @NonNull
  public final AppCompatTextView infoText;
  /**
   * Visible while refreshing, and its click listener is the view model's no-op listener.
   */
  @NonNull
  public final View overlayView;
  // variables
  @Nullable
  public ImageVM viewModel;

  /**
   * localFieldCount is the number of observable slots the subclass registers, which is 9 in
   * ImageFragmentBindingImpl.
   */
  public ImageFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      AutoHeightImageView imageView,
      AppBarLayout appBar, AppCompatTextView titleText,
      AppCompatTextView subtitleText,
      ConstraintLayout initSearchingLayout, ContentLoadingProgressBar progressBar,
      ContentLoadingProgressBar imageProgressBar,
      FloatingActionButton fabFirst, FloatingActionButton fabSecond, FloatingActionButton fabThird,
      AppCompatImageView imageAnim, RecyclerView recyclerView,
      CollapsingToolbarLayout toolbarLayout, AppCompatTextView infoText, View overlayView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.imageProgressBar = imageProgressBar;
    this.fabFirst = fabFirst;
    this.fabSecond = fabSecond;
    this.fabThird = fabThird;
    this.imageAnim = imageAnim;
    this.recyclerView = recyclerView;
    this.infoText = infoText;
    this.overlayView = overlayView;
  }

  /**
   * Inflates frg_image and returns its binding, attaching it to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater,
        ace.jun.imagesearch.R.layout.frg_image, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable ImageVM viewModel);

}
