package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ace.jun.imagesearch.data.ImageDatabase;
import app.data.ImageRepo;
import app.data.SearchRepository;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import searchserver.SearchServer;

/**
 * What the tests share: the stub search server the app is pointed at, fresh singletons for each
 * test, and waiting for the app's background work.
 */
public final class TestApp {

    public static final String HOST = startServer();

    private TestApp() {
    }

    private static String startServer() {
        try {
            String host = new SearchServer(0, Path.of("stubs/server/catalog.tsv")).start();
            System.setProperty("imagesearch.host", host);
            return host;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each test gets its own application and files, so the database and repositories the app keeps
     * as singletons are built again.
     */
    public static void reset() throws Exception {
        System.setProperty("imagesearch.host", HOST);
        ImageDatabase.instance = null;
        SearchRepository.instance = null;
        java.lang.reflect.Field repo = ImageRepo.class.getDeclaredField("instance");
        repo.setAccessible(true);
        repo.set(null, null);
    }

    /** Runs the work on another thread, as Room wants for writes, and waits for it. */
    public static void onIo(Runnable work) {
        try {
            java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
