/*
 * Builds an ImageVM from the navigation arguments and the shared repository, binds it into the
 * layout and feeds its image list into a two-column grid. Which of the two screens appears depends
 * only on the arguments the view model gets. Permission requests that the view model publishes are
 * passed on to the system.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ace.jun.imagesearch.data.ImageDatabase;
import app.adapter.ImageAdapter;
import app.data.ImageDao;
import app.data.ImageRepo;
import app.databinding.ImageFragmentBinding;
import app.imagesearch.generated.FrgImageArgs;
import app.imagesearch.viewmodel.ImageVM;
import app.imagesearch.viewmodel.ImageViewModelFactory;

/**
 * Both image destinations: the results for a keyword and kind, or one chosen image with its
 * related images.
 */
public final class ImageFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrgImageArgs args = FrgImageArgs.fromBundle(requireArguments());
        ImageDatabase database = ImageDatabase.Companion.getInstance(requireContext());
        // The DAO is cast to ImageDao, the type the repository takes; getInstance returns the
        // repository that the whole process shares.
        ImageRepo imageRepo = ImageRepo.Companion.getInstance((ImageDao) database.imageDao(), MainActivity.USER_AGENT);
        ImageViewModelFactory factory = new ImageViewModelFactory(
                imageRepo, args.keyWord, args.url, args.detailUrl, args.searchKind);
        // The provider keeps one ImageVM per fragment, so the factory runs only when none exists
        // yet, and a rebuilt view reuses the images already loaded.
        ImageVM viewModel = new ViewModelProvider(this, factory).get(ImageVM.class);

        ImageFragmentBinding binding = ImageFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        ImageAdapter adapter = new ImageAdapter(viewModel);
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        // These observers follow the view's lifecycle, so they stop when the view is destroyed,
        // even while the fragment lives on.
        viewModel.getImages().observe(getViewLifecycleOwner(), adapter::submitList);
        viewModel.getPermissionMessageLive().observe(getViewLifecycleOwner(), permission -> {
            if (permission != null) {
                // A null value means there is nothing to ask for; every request uses code 0.
                requestPermissions(new String[]{permission}, 0);
            }
        });
        return binding.getRoot();
    }
}
