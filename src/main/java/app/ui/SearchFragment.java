/*
 * Builds a SearchViewModel over the keyword and image repositories and binds it into the layout.
 * Three lists (suggestions, saved keywords and viewed images) each get an adapter that calls back
 * into the view model and is fed from the view model's LiveData. The view model's back callback
 * goes to the activity's dispatcher, and once the view model reports the search as open, the
 * activity finishes.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ace.jun.imagesearch.data.ImageDatabase;
import app.adapter.AutoKeywordAdapter;
import app.adapter.HistoryAdapter;
import app.adapter.KeywordAdapter;
import app.data.ImageDao;
import app.data.ImageRepo;
import app.data.SearchRepository;
import app.databinding.SearchFragmentBinding;
import app.imagesearch.viewmodel.SearchViewModel;
import app.imagesearch.viewmodel.SearchViewModelFactory;

import com.google.android.gms.ads.AdView;

/**
 * The search screen: the search box with its suggestions, the search kinds, and the keyword and
 * image history.
 */
public final class SearchFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageDatabase database = ImageDatabase.Companion.getInstance(requireContext());
        SearchViewModelFactory factory = new SearchViewModelFactory(
                SearchRepository.Companion.getInstance(database.keywordDao(), MainActivity.USER_AGENT),
                ImageRepo.Companion.getInstance((ImageDao) database.imageDao(), MainActivity.USER_AGENT));
        SearchViewModel viewModel = new ViewModelProvider(this, factory).get(SearchViewModel.class);
        // The ad view is made from the context here and handed over before the binding exists.
        viewModel.loadAd(new AdView(requireContext()));

        SearchFragmentBinding binding = SearchFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        AutoKeywordAdapter suggestAdapter = new AutoKeywordAdapter(viewModel);
        binding.suggestRecyclerView.setAdapter(suggestAdapter);
        // submitList replaces the shown list each time the LiveData changes.
        viewModel.getSuggestions().observe(getViewLifecycleOwner(), suggestAdapter::submitList);
        KeywordAdapter keywordAdapter = new KeywordAdapter(viewModel);
        binding.historyRecyclerView.setAdapter(keywordAdapter);
        viewModel.getKeywordItems().observe(getViewLifecycleOwner(), keywordAdapter::submitList);
        HistoryAdapter historyAdapter = new HistoryAdapter(viewModel);
        binding.resultRecyclerView.setAdapter(historyAdapter);
        viewModel.getHistoryItems().observe(getViewLifecycleOwner(), historyAdapter::submitList);

        // Registered with the view's lifecycle owner, so the callback goes away with the view and
        // is not added twice when the view is rebuilt.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), viewModel.getBackCallback());
        // The back press that sets searchOpen closes the app.
        viewModel.getSearchOpen().observe(getViewLifecycleOwner(), open -> {
            // Boolean.TRUE.equals also treats a null value as not open.
            if (Boolean.TRUE.equals(open)) {
                requireActivity().finish();
            }
        });
        return binding.getRoot();
    }
}
