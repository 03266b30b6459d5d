/*
 * Lets a ViewModelProvider build a SearchViewModel from a keyword repository and an image
 * repository, both fixed when the factory is constructed.
 */
package app.imagesearch.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.ImageRepo;
import app.data.SearchRepository;

public final class SearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final SearchRepository keyWordRepo;
    public final ImageRepo imageRepo;

    public SearchViewModelFactory(SearchRepository keyWordRepo, ImageRepo imageRepo) {
        this.keyWordRepo = keyWordRepo;
        this.imageRepo = imageRepo;
    }

    @Override
    @SuppressWarnings("unchecked")
    public @NonNull <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Whatever class is requested, a SearchViewModel is created, so callers must ask for that
        // type for the unchecked cast to hold.
        return (T) new SearchViewModel(keyWordRepo, imageRepo);
    }
}
