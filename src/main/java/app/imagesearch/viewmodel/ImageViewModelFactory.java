/*
 * Builds an ImageVM from a repository and four strings fixed when the factory is constructed. This
 * lets a ViewModelProvider create the view model with constructor arguments that the default
 * no-argument factory cannot supply.
 */
package app.imagesearch.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.ImageRepo;

public final class ImageViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final ImageRepo imageRepo;
    public final String keyWord, url, detailUrl, searchKindKey;

    public ImageViewModelFactory(
        ImageRepo imageRepo, String keyWord, String url, String detailUrl, String searchKindKey
    ) {
        this.imageRepo = imageRepo;
        this.keyWord = keyWord;
        this.url = url;
        this.detailUrl = detailUrl;
        this.searchKindKey = searchKindKey;
    }

    @Override
    @SuppressWarnings("unchecked")
    public @NonNull <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and a new ImageVM is returned every time, so the unchecked cast
        // holds only when the caller requests ImageVM or a supertype of it.
        return (T) new ImageVM(imageRepo, keyWord, url, detailUrl, searchKindKey);
    }
}
