/*
 * Test support shared by the Robolectric tests. Loading the class starts the server once and
 * points fetchDocument at it through the imagesearch.host property. reset restores that property
 * and clears the singletons before each test. The other methods drive the main looper through
 * waitFor until navigation, a list or a LiveData reaches the wanted state.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ace.jun.imagesearch.R;
import ace.jun.imagesearch.data.ImageDatabase;
import app.data.ImageRepo;
import app.data.SearchRepository;
import app.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import searchserver.SearchServer;

/**
 * What the tests share: the stub search server the app is pointed at, fresh singletons for each
 * test, and waiting for the app's background work.
 */
public final class TestApp {

    /**
     * Set when the class is first used, so the server starts once and every test shares it.
     */
    public static final String HOST = startServer();

    private TestApp() {
    }

    private static String startServer() {
        try {
            // The returned host string is what the app's fetches are pointed at.
            String host = new SearchServer(0, Path.of("stubs/server/catalog.tsv")).start();
            System.setProperty("imagesearch.host", host);
            return host;
        } catch (Exception e) {
            // A server that cannot start fails class initialisation, so no test runs without a
            // host.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each test gets its own application and files, so the database and repositories the app keeps
     * as singletons are built again.
     */
    public static void reset() throws Exception {
        // Tests point the property at a dead address to force failures; setting it back keeps one
        // test's choice from reaching the next.
        System.setProperty("imagesearch.host", HOST);
        ImageDatabase.instance = null;
        SearchRepository.instance = null;
        // ImageRepo's instance field is reached by reflection, unlike the other two, which are
        // assigned directly.
        java.lang.reflect.Field repo = ImageRepo.class.getDeclaredField("instance");
        repo.setAccessible(true);
        repo.set(null, null);
    }

    /** Starts the app as its launcher does and waits for the search screen. */
    public static MainActivity start() {
        return launch().get();
    }

    /** Starts the app as {@link #start} does, keeping the controller that can rotate it. */
    public static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup drives create, start and resume; the wait then covers the search fragment or its
        // view still being absent.
        waitFor("search screen", () -> screen(controller.get()) != null && screen(controller.get()).getView() != null);
        return controller;
    }

    public static NavController nav(MainActivity activity) {
        return NavHostFragment.findNavController(
                activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    /** The fragment of the screen that navigation shows now. */
    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The binding of the screen shown now, once navigation has finished. */
    public static <T extends ViewDataBinding> T binding(MainActivity activity, int destination) {
        waitFor("destination " + activity.getResources().getResourceEntryName(destination),
                () -> nav(activity).getCurrentDestination().getId() == destination
                        && screen(activity).getView() != null);
        return DataBindingUtil.getBinding(screen(activity).getView());
    }

    /** The row at the position, once the list has laid it out. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        // The holder is looked up again after the wait, since the lambda's result is not kept.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The value of the LiveData once the condition holds. */
    public static <T> T observe(LiveData<T> data, String what, java.util.function.Predicate<T> until) {
        // An observer that does nothing keeps the LiveData active, which Room-backed LiveData
        // needs before it queries at all.
        androidx.lifecycle.Observer<T> observer = value -> { };
        data.observeForever(observer);
        waitFor(what, () -> until.test(data.getValue()));
        data.removeObserver(observer);
        return data.getValue();
    }

    /** Runs the work on another thread, as Room wants for writes, and waits for it. */
    public static void onIo(Runnable work) {
        try {
            // Each call uses a fresh single-thread executor; get blocks until the work ends and
            // rethrows its failure, which becomes an AssertionError here.
            java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, its clock moving as a device's does, until the condition holds; fails
     * after ten seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idleFor runs the main looper's due tasks and moves its clock 20 ms; the real sleep
            // below lets background threads progress, and the ten-second limit is measured in wall
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
