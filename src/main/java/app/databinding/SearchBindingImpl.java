/*
 * Binds the search screen's views to a SearchViewModel. Nine LiveData values drive the query text,
 * cursor, focus, app bar expansion, view visibility and empty-state text, and the view model's
 * listeners and touch helpers are attached to the views. Each LiveData is registered as local
 * field 0 to 8, and its changes come back through onFieldChange, which sets that field's dirty
 * bit, 0x1 to 0x100. setViewModel sets 0x200 and initializeFlags sets 0x400. Each LiveData branch
 * tests its own bit together with 0x600, so either of those reruns every read and the wiring.
 * Typed text flows back through inverseBindingListener into the query LiveData.
 */
package app.databinding;

import ace.jun.imagesearch.R;
import ace.jun.imagesearch.widget.KeyboardEditText;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import app.listener.ImeBackListener;
import app.imagesearch.binding.BindingAdapters;
import app.imagesearch.viewmodel.SearchViewModel;

public class SearchBindingImpl extends SearchFragmentBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 13);
        sViewsWithIds.put(R.id.aiv_search_setting, 14);
        sViewsWithIds.put(R.id.tv_search_title, 15);
        sViewsWithIds.put(R.id.ed_search_layout, 16);
        sViewsWithIds.put(R.id.cl_search_kind, 17);
    }
    public final MaterialCardView searchCard;
    public final CoordinatorLayout rootLayout;
    /**
     * Puts the search box's text into viewModel.query whenever the user changes it.
     */
    public InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(searchEditText);
            SearchViewModel viewModel = SearchBindingImpl.this.viewModel;
            // With no view model bound, typed text is dropped rather than stored.
            if (viewModel != null) {
                viewModel.getQuery().setValue(text);
            }
        }
    };
    /**
     * Starts at -1, but the constructor's initializeFlags call replaces it with 0x400 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * The view model's text watcher now on the search box, if any.
     */
    private TextWatcher boundTextWatcher;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eighteen views are collected into the array; indexes 13 to 17 are the ones listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    protected SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local fields, one per LiveData registered in executeBindings under
        // ids 0 to 8.
        super(bindingComponent, root, 9
                , (AppCompatImageView) bindings[14]
                , (AppBarLayout) bindings[1]
                , (ConstraintLayout) bindings[17]
                , (KeyboardEditText) bindings[2]
                , (TextInputLayout) bindings[16]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[4]
                , (CollapsingToolbarLayout) bindings[13]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[12]
                , (TextView) bindings[15]
        );

        appBar.setTag(null);
        searchEditText.setTag(null);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        searchCard = (MaterialCardView) bindings[7];
        searchCard.setTag(null);
        resultRecyclerView.setTag(null);
        historyRecyclerView.setTag(null);
        suggestRecyclerView.setTag(null);
        textSearch.setTag(null);
        textClear.setTag(null);
        textHistory.setTag(null);
        textEmpty.setTag(null);
        textCancel.setTag(null);
        textHint.setTag(null);
        // Storing the binding on the root under the dataBinding tag lets the library find it from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        initializeFlags();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a LiveData change or setter
        // during this pass sets a new bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every local starts as null, false or 0, so a pass with no view model binds empty values.
        LiveData<Integer> cursor = null;
        ImeBackListener ime = null;
        View.OnClickListener kindClick = null;
        View.OnFocusChangeListener focus = null;
        RecyclerView.OnScrollListener scroll = null;
        ItemTouchHelper keywordHelper = null;
        ItemTouchHelper historyHelper = null;
        String searchQueryValue = null;
        TextWatcher text = null;
        TextView.OnEditorActionListener editor = null;
        LiveData<Boolean> unfocus = null;
        boolean isFocus = false;
        boolean historyVisibility = false;
        boolean focusedValue = false;
        boolean suggestVisibility = false;
        boolean resultVisibility = false;
        boolean cardVisibility = false;
        int cursorValue = 0;
        int searchKind = 0;
        LiveData<Integer> searchKindData = null;
        LiveData<Boolean> empty = null;
        LiveData<Boolean> loading = null;
        LiveData<String> searchQuery = null;
        LiveData<Boolean> suggestionsVisible = null;
        LiveData<Boolean> focused = null;
        LiveData<Boolean> historyVisible = null;
        SearchViewModel viewModel = this.viewModel;

        // 0x7ff covers every bit from 0x1 through 0x400, so these reads are skipped only on a pass
        // with no flags at all.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each branch mask is its own LiveData bit plus 0x600. A LiveData change rereads only
            // that value, while a new view model or a full pass rereads all of them. Example:
            // after only the keyword length changes, the flags are 0x1, and only this branch and
            // the cursor step near the end run.
            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel != null ? viewModel.getKeyWordLength() : null
                cursor = viewModel != null ? viewModel.getKeyWordLength() : null;
                // Registering under local field 0 replaces whatever was observed there before, so
                // a LiveData from an earlier view model stops triggering this binding. A null
                // value just drops the registration.
                updateLiveDataRegistration(0, cursor);

                // read ViewDataBinding.safeUnbox(viewModel.getKeyWordLength().getValue())
                cursorValue = ViewDataBinding.safeUnbox(cursor != null ? cursor.getValue() : null);
            }
            // The mask is 0x600 only, so these plain getters are read again only when the view
            // model changes or on a full pass.
            if ((dirtyFlags & 0x600L) != 0) {

                // With no view model, all eight locals stay null, and the wiring step below then
                // applies null listeners and helpers.
                if (viewModel != null) {
                    // read viewModel.getImeBackListener()
                    ime = viewModel.getImeBackListener();
                    // read viewModel.getKindClickListener()
                    kindClick = viewModel.getKindClickListener();
                    // read viewModel.getFocusListener()
                    focus = viewModel.getFocusListener();
                    // read viewModel.getScrollListener()
                    scroll = viewModel.getScrollListener();
                    // read viewModel.getKeywordTouchHelper()
                    keywordHelper = viewModel.getKeywordTouchHelper();
                    // read viewModel.getHistoryTouchHelper()
                    historyHelper = viewModel.getHistoryTouchHelper();
                    // read viewModel.getTextWatcher()
                    text = viewModel.getTextWatcher();
                    // read viewModel.getEditorActionListener()
                    editor = viewModel.getEditorActionListener();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel != null ? viewModel.getEmptyVisible() : null
                empty = viewModel != null ? viewModel.getEmptyVisible() : null;
                updateLiveDataRegistration(1, empty);

                // read ViewDataBinding.safeUnbox(viewModel.getEmptyVisible().getValue())
                historyVisibility = ViewDataBinding.safeUnbox(empty != null ? empty.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel != null ? viewModel.getQuery() : null
                searchQuery = viewModel != null ? viewModel.getQuery() : null;
                updateLiveDataRegistration(2, searchQuery);

                // A null query LiveData or a null value leaves searchQueryValue null for setText.
                if (searchQuery != null) {
                    // read viewModel.getQuery().getValue()
                    searchQueryValue = searchQuery.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel != null ? viewModel.getUnfocused() : null
                unfocus = viewModel != null ? viewModel.getUnfocused() : null;
                updateLiveDataRegistration(3, unfocus);

                // read ViewDataBinding.safeUnbox(viewModel.getUnfocused().getValue())
                isFocus = ViewDataBinding.safeUnbox(unfocus != null ? unfocus.getValue() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel != null ? viewModel.getFocused() : null
                focused = viewModel != null ? viewModel.getFocused() : null;
                updateLiveDataRegistration(4, focused);

                // read ViewDataBinding.safeUnbox(viewModel.getFocused().getValue())
                focusedValue = ViewDataBinding.safeUnbox(focused != null ? focused.getValue() : null);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel != null ? viewModel.getSuggestionsVisible() : null
                suggestionsVisible = viewModel != null ? viewModel.getSuggestionsVisible() : null;
                updateLiveDataRegistration(5, suggestionsVisible);

                // read ViewDataBinding.safeUnbox(viewModel.getSuggestionsVisible().getValue())
                suggestVisibility = ViewDataBinding.safeUnbox(suggestionsVisible != null ? suggestionsVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read viewModel != null ? viewModel.getHistoryVisible() : null
                historyVisible = viewModel != null ? viewModel.getHistoryVisible() : null;
                updateLiveDataRegistration(6, historyVisible);

                // read ViewDataBinding.safeUnbox(viewModel.getHistoryVisible().getValue())
                resultVisibility = ViewDataBinding.safeUnbox(historyVisible != null ? historyVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel != null ? viewModel.getLoading() : null
                loading = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(7, loading);

                // read ViewDataBinding.safeUnbox(viewModel.getLoading().getValue())
                cardVisibility = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                // read viewModel != null ? viewModel.getSearchKind() : null
                searchKindData = viewModel != null ? viewModel.getSearchKind() : null;
                updateLiveDataRegistration(8, searchKindData);

                // read ViewDataBinding.safeUnbox(viewModel.getSearchKind().getValue())
                searchKind = ViewDataBinding.safeUnbox(searchKindData != null ? searchKindData.getValue() : null);
            }
        }
        // Expands the app bar when the unfocused value is true. It collapses when the value is
        // false or unset, since safeUnbox yields false for null.
        if ((dirtyFlags & 0x608L) != 0) {
            appBar.setExpanded(isFocus);
        }
        // Runs whenever the query LiveData emits, including each change the inverse listener
        // writes back from typing.
        if ((dirtyFlags & 0x604L) != 0) {

            BindingAdapters.setText(searchEditText, searchQueryValue);
        }
        // Listener wiring runs only on the first pass or when a view model is set. These listeners
        // are not LiveData and are never observed. The text watcher added last is taken off first.
        if ((dirtyFlags & 0x600L) != 0) {
            this.searchEditText.removeTextChangedListener(boundTextWatcher);
            // boundTextWatcher is updated even to null, because the removal at the start of the
            // next wiring pass relies on it naming the watcher actually attached.
            boundTextWatcher = text;
            if (text != null) {
                this.searchEditText.addTextChangedListener(text);
            }
            this.searchEditText.setOnEditorActionListener(editor);
            this.searchEditText.setOnFocusChangeListener(focus);
            this.searchEditText.setOnEditTextImeBackListener(ime);
            BindingAdapters.setItemTouchHelper(resultRecyclerView, historyHelper);
            // The history and suggestion lists share the same scroll listener instance.
            historyRecyclerView.setOnScrollListener(scroll);
            BindingAdapters.setItemTouchHelper(historyRecyclerView, keywordHelper);
            suggestRecyclerView.setOnScrollListener(scroll);
            // All six text views share the single kind click listener from the view model.
            textSearch.setOnClickListener(kindClick);
            textClear.setOnClickListener(kindClick);
            textHistory.setOnClickListener(kindClick);
            textEmpty.setOnClickListener(kindClick);
            textCancel.setOnClickListener(kindClick);
            textHint.setOnClickListener(kindClick);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // move the focus away from the search field when it is not focused
            if (!focusedValue) {
                searchEditText.clearFocus();
                searchEditText.getRootView().requestFocus();
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // setSelection past the end of the text throws, so the cursor moves only when it fits.
            // Example: with the text "cat", a cursorValue of 5 is skipped, while 2 puts the cursor
            // after "ca".
            if (searchEditText.length() >= cursorValue) {
                searchEditText.setSelection(cursorValue);
            }
            // updateCursor runs even when setSelection was skipped.
            BindingAdapters.updateCursor(searchEditText);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // swap in the text watcher that feeds the inverse binding listener; the watcher
            // previously stored under its tag is removed, so at most one stays attached.
            TextViewBindingAdapter.setTextWatcher(searchEditText, null, null, null, inverseBindingListener);
            // 0x400 is set only by initializeFlags, so these one-time settings rerun on
            // construction and invalidateAll but not on setViewModel.
            historyRecyclerView.setNestedScrollingEnabled(false);
            suggestRecyclerView.setNestedScrollingEnabled(false);
        }
        // Each card or list visibility follows its own LiveData. A null or unset value yields
        // false from safeUnbox.
        if ((dirtyFlags & 0x680L) != 0) {
            BindingAdapters.setVisible(searchCard, cardVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            BindingAdapters.setVisible(resultRecyclerView, resultVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            BindingAdapters.setVisible(historyRecyclerView, historyVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            BindingAdapters.setVisible(suggestRecyclerView, suggestVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // TextView.setText with an int treats searchKind as a string resource id, not as text
            // to show.
            this.textEmpty.setText(searchKind);
        }
    }

    @Override
    public void setViewModel(SearchViewModel Variable) {
        // Setting 0x200 makes every LiveData branch and the wiring step run again. All nine
        // LiveData are then registered against the new view model and its listeners are
        // reattached.
        this.viewModel = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Id 2 matches the id that setVariable routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x400 from construction before the first pass
        // has run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void initializeFlags() {
        synchronized (this) {
            // Only 0x400 is set, but it is part of every branch mask, so the next pass does a full
            // refresh plus the one-time setup.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slots 0 to 8 match the
        // nine LiveData in the order executeBindings reads them. Returning true asks the library
        // to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelKeyWordLength(fieldId);
            case 1:
                return onChangeViewModelEmptyVisible(fieldId);
            case 2:
                return onChangeViewModelQuery(fieldId);
            case 3:
                return onChangeViewModelUnfocused(fieldId);
            case 4:
                return onChangeViewModelFocused(fieldId);
            case 5:
                return onChangeViewModelSuggestionsVisible(fieldId);
            case 6:
                return onChangeViewModelHistoryVisible(fieldId);
            case 7:
                return onChangeViewModelLoading(fieldId);
            case 8:
                return onChangeViewModelSearchKind(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelKeyWordLength(int fieldId) {
        // fieldId 0 is what a LiveData change reports. Bit 0x1 makes the next pass rerun only the
        // cursor read and the cursor step.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEmptyVisible(int fieldId) {
        // Bit 0x2 reruns the empty-visible read and historyRecyclerView's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelQuery(int fieldId) {
        // Bit 0x4 reruns the query read and the search text update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelUnfocused(int fieldId) {
        // Bit 0x8 reruns the unfocused read and the app bar expansion.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelFocused(int fieldId) {
        // Bit 0x10 reruns the focused read and, when that value is false, clears focus from the
        // search field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSuggestionsVisible(int fieldId) {
        // Bit 0x20 reruns the suggestions-visible read and the suggestion list's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHistoryVisible(int fieldId) {
        // Bit 0x40 reruns the history-visible read and resultRecyclerView's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLoading(int fieldId) {
        // Bit 0x80 reruns the loading read and the search card's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSearchKind(int fieldId) {
        // Bit 0x100 reruns the search kind read and the empty text's resource.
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
        // Only id 2 is handled. Example: setVariable(2, viewModel) calls setViewModel and returns
        // true. The value must be a SearchViewModel or null, or the cast throws.
        if (2 == variableId) {
            setViewModel((SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Same as construction: set only 0x400, then request a rebind.
        initializeFlags();
    }

}
