/*
 * Abstract binding for the frg_search layout. The app bar, the search edit text, three recycler
 * views and six text views are kept as final fields, and a nullable SearchViewModel variable is
 * set through setViewModel. inflate builds the concrete binding for frg_search with the default
 * component, and a subclass supplies setViewModel and the mapped views.
 */
package app.databinding;

import ace.jun.imagesearch.R;
import ace.jun.imagesearch.widget.KeyboardEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.imagesearch.viewmodel.SearchViewModel;

/**
 * Binding for the frg_search layout.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final KeyboardEditText searchEditText;
  @NonNull
  public final RecyclerView resultRecyclerView;
  @NonNull
  public final RecyclerView historyRecyclerView;
  @NonNull
  public final RecyclerView suggestRecyclerView;
  @NonNull
  public final AppCompatTextView textSearch;
  @NonNull
  public final AppCompatTextView textClear;
  @NonNull
  public final AppCompatTextView textHistory;
  @NonNull
  public final AppCompatTextView textEmpty;
  @NonNull
  public final AppCompatTextView textCancel;
  @NonNull
  public final AppCompatTextView textHint;
  // variables
  @Nullable
  public SearchViewModel viewModel;

  /**
   * Receives more views than it keeps: the icon, container, input layout, collapsing toolbar and
   * hint view are passed in but get no field here. localFieldCount is the number of observable
   * slots the subclass registers.
   */
  public SearchFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView icon, AppBarLayout appBar, ConstraintLayout container,
      KeyboardEditText searchEditText, TextInputLayout searchInputLayout,
      RecyclerView resultRecyclerView, RecyclerView historyRecyclerView,
      RecyclerView suggestRecyclerView, CollapsingToolbarLayout collapsingToolbar,
      AppCompatTextView textSearch, AppCompatTextView textClear, AppCompatTextView textHistory,
      AppCompatTextView textEmpty, AppCompatTextView textCancel, AppCompatTextView textHint,
      TextView hintView) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.searchEditText = searchEditText;
    this.resultRecyclerView = resultRecyclerView;
    this.historyRecyclerView = historyRecyclerView;
    this.suggestRecyclerView = suggestRecyclerView;
    this.textSearch = textSearch;
    this.textClear = textClear;
    this.textHistory = textHistory;
    this.textEmpty = textEmpty;
    this.textCancel = textCancel;
    this.textHint = textHint;
  }

  /**
   * Inflates frg_search with the default component from DataBindingUtil and returns its binding,
   * attaching it to root only when attachToRoot is true.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater,
        ace.jun.imagesearch.R.layout.frg_search, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts null, and the subclass defines how the new model reaches the views.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

}
