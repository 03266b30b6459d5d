package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import ace.jun.imagesearch.R;
import ace.jun.imagesearch.data.ImageDatabase;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.TestApp;
import app.data.Image;
import app.data.ImageDao;
import app.data.ImageRepo;
import app.databinding.ImageFragmentBindingImpl;
import app.imagesearch.binding.BindingAdapters;
import app.imagesearch.generated.SearchFragmentDirections;
import app.imagesearch.viewmodel.ImageVM;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ImageScreenTest {

    private ImageDao dao;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        dao = (ImageDao) ImageDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).imageDao();
    }

    @SuppressWarnings("unchecked")
    private static List<Image> items(RecyclerView list) {
        // The unchecked cast reads the list that the adapter currently shows.
        return ((ListAdapter<Image, ?>) list.getAdapter()).getCurrentList();
    }

    private static ImageFragmentBindingImpl results(MainActivity activity, String keyword, String kind) {
        // Page 0 and an empty detail URL open the results form of the screen.
        TestApp.nav(activity).navigate(SearchFragmentDirections.Companion.actionToImageResultFragment(
                keyword, BindingAdapters.buildSearchUrl(keyword, kind, 0), "", kind));
        return TestApp.binding(activity, R.id.image_result_fragment);
    }

    /** Opens the image screen for a catalog image, as a tap on its history row does. */
    private ImageFragmentBindingImpl chosen(MainActivity activity, String id, String title, String url) {
        // The detail URL carries the id, the source page sits on the stub host, and the size is
        // 1200 by 800.
        Image image = new Image(url, url, "cat", title, "https://www.google.com/async/imgvl?q=cat&tbnid=" + id,
                TestApp.HOST + "/page/" + id, "127.0.0.1", 1, 1200F, 800F, 1, 1);
        TestApp.onIo(() -> dao.insert(image));
        // Going back to the search screen first lets this helper be called from any screen.
        TestApp.nav(activity).popBackStack(R.id.search_fragment, false);
        TestApp.nav(activity).navigate(SearchFragmentDirections.Companion.actionToImageResultFragment(
                image.keyWord, image.originalUrl, image.detailUrl, ""));
        ImageFragmentBindingImpl screen = TestApp.binding(activity, R.id.image_result_fragment);
        // The title appears only after the image is read back from the database, so once it shows,
        // the screen is ready.
        TestApp.waitFor("chosen image", () -> title.equals(screen.titleText.getText().toString()));
        return screen;
    }

    private ImageFragmentBindingImpl chosenCat(MainActivity activity) {
        return chosen(activity, "cat1", "Grey cat on a sofa", TestApp.HOST + "/image/cat1.png");
    }

    @Test
    public void resultsRetryFromTheFirstPageThenLoadPageByPage() {
        MainActivity activity = TestApp.start();
        // Set after start, so only the results fetches go to the dead address.
        System.setProperty("imagesearch.host", "http://127.0.0.1:1");
        ImageFragmentBindingImpl screen = results(activity, "cat", "");
        // The loading animation shows while the first page is being retried.
        assertEquals(View.VISIBLE, screen.imageAnim.getVisibility());
        assertTrue(screen.imageAnim.getDrawable() instanceof AnimationDrawable);
        // Restored so that a later retry reaches the server.
        System.setProperty("imagesearch.host", TestApp.HOST);

        TestApp.waitFor("first page", () -> items(screen.recyclerView).size() >= 4);
        assertEquals(View.GONE, screen.imageAnim.getVisibility());
        assertEquals("Grey cat on a sofa", items(screen.recyclerView).get(0).title);
        // Scrolling 2000 pixels reaches the end of the grid and asks for the next page.
        screen.recyclerView.scrollBy(0, 2000);
        TestApp.waitFor("second page", () -> items(screen.recyclerView).size() == 6);
        // The sixth item came from page 2.
        assertEquals(2, items(screen.recyclerView).get(5).page);
        screen.recyclerView.scrollBy(0, 2000);
        // Paging stops once busy is false again, and the further scroll added nothing to the six
        // items.
        TestApp.waitFor("paging done", () -> !screen.viewModel.getBusyState().getValue());
        assertEquals(6, items(screen.recyclerView).size());
    }

    @Test
    public void scrollsLoadEachPageOnceAndAFailedPageIsFetchedAgain() throws Exception {
        // Built directly, without a fragment, so that the scroll listener can be called by hand.
        ImageVM results = new ImageVM(ImageRepo.Companion.getInstance(dao, "agent"), "cat", "", "", "");
        TestApp.observe(results.getLoadingState(), "first page", loading -> !loading);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        RecyclerView.OnScrollListener scroll = results.getScrollListener();

        // Two scrolls before the busy flag could be posted ask for the second page once.
        scroll.onScrolled(list, 0, 10);
        scroll.onScrolled(list, 0, 10);
        TestApp.observe(results.getBusyState(), "second page", busy -> !busy);
        // Still six, not more, so the second page was added only once.
        assertEquals(6, results.getImages().getValue().size());

        // The third page fails, and its retry asks for the third page, which is empty.
        System.setProperty("imagesearch.host", "http://127.0.0.1:1");
        scroll.onScrolled(list, 0, 10);
        // Gives the failing fetch real time to start while the host still points at the dead
        // address.
        Thread.sleep(250);
        System.setProperty("imagesearch.host", TestApp.HOST);
        TestApp.observe(results.getBusyState(), "third page", busy -> !busy);
        // The retry found the third page empty, so the count stays at six.
        assertEquals(6, results.getImages().getValue().size());
    }

    @Test
    public void resultsRetryThenShowTheFailure() {
        MainActivity activity = TestApp.start();
        // Wall time, to check that the retries took their delays.
        long started = System.currentTimeMillis();
        ImageFragmentBindingImpl screen = results(activity, "zebra", "");
        TestApp.waitFor("failure text", () -> screen.infoText.getVisibility() == View.VISIBLE);
        assertTrue("three retries, 500 ms apart", System.currentTimeMillis() - started >= 1500);
        assertEquals(View.GONE, screen.imageAnim.getVisibility());
        // Once the failure text shows, the loading animation is gone and no results are listed.
        assertTrue(items(screen.recyclerView).isEmpty());
    }

    @Test
    public void tappingAResultSavesItWithTheAdAndOpensIt() {
        MainActivity activity = TestApp.start();
        ImageFragmentBindingImpl screen = results(activity, "cat", "");
        TestApp.waitFor("results", () -> !items(screen.recyclerView).isEmpty());
        Image first = items(screen.recyclerView).get(0);
        // The tap saves the result and opens the chosen-image destination with its URL.
        TestApp.row(screen.recyclerView, 0).performClick();

        ImageFragmentBindingImpl image = TestApp.binding(activity, R.id.image_select_fragment);
        assertEquals(first.originalUrl, TestApp.screen(activity).requireArguments().getString("url"));
        List<Image> history = TestApp.observe(ImageRepo.Companion.getInstance(dao, "agent").getPlacedImages(),
                "saved image and ad", list -> list != null && list.size() == 2);
        assertEquals("history_list_ad", history.get(0).originalUrl);
        // The ad entry comes first, marked by its URL and by type 0, and the result follows
        // unchanged.
        assertEquals(0, history.get(0).type);
        assertEquals(first, history.get(1));
        TestApp.waitFor("chosen image", () -> first.title.equals(image.titleText.getText().toString()));
    }

    @Test
    public void imageScreenShowsTheImageAndItsRelatedImages() {
        MainActivity activity = TestApp.start();
        ImageFragmentBindingImpl screen = chosenCat(activity);
        // The subtitle shows the site that the image was inserted with.
        assertEquals("127.0.0.1", screen.subtitleText.getText().toString());
        TestApp.waitFor("related images", () -> !items(screen.recyclerView).isEmpty());
        // The related list leaves out the chosen image itself.
        assertTrue(items(screen.recyclerView).stream().allMatch(image -> !image.title.equals("Grey cat on a sofa")));
        assertEquals(View.GONE, screen.infoText.getVisibility());

        Image related = items(screen.recyclerView).get(0);
        // A tap on a related row opens another chosen-image screen on top.
        TestApp.row(screen.recyclerView, 0).performClick();
        ImageFragmentBindingImpl next = TestApp.binding(activity, R.id.image_select_fragment);
        TestApp.waitFor("related image shown", () -> related.title.equals(next.titleText.getText().toString()));

        // moon1 has no related images, so the info text shows instead.
        ImageFragmentBindingImpl lonely = chosen(activity, "moon1", "Full moon", TestApp.HOST + "/image/moon1.png");
        TestApp.waitFor("no related images", () -> lonely.infoText.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tappingTheImageShowsTheButtonsForTwoSeconds() {
        ImageFragmentBindingImpl screen = chosenCat(TestApp.start());
        assertEquals(View.GONE, screen.overlayView.getVisibility());
        screen.imageView.performClick();
        // idle runs the tasks that the click posted, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.overlayView.getVisibility());
        assertEquals(View.VISIBLE, screen.fabSecond.getVisibility());
        assertEquals(View.VISIBLE, screen.fabThird.getVisibility());
        // Moving the clock 2000 ms runs the delayed hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, screen.overlayView.getVisibility());
        assertEquals(View.GONE, screen.fabSecond.getVisibility());
        assertEquals(View.GONE, screen.fabThird.getVisibility());
    }

    @Test
    public void openStartsAViewOfTheSourcePage() {
        MainActivity activity = TestApp.start();
        // Tapped before the chosen image has come from the database, open does nothing.
        TestApp.nav(activity).navigate(SearchFragmentDirections.Companion.actionToImageResultFragment(
                "cat", TestApp.HOST + "/image/cat2.png", "https://www.google.com/async/imgvl?q=cat&tbnid=cat2", ""));
        TestApp.<ImageFragmentBindingImpl>binding(activity, R.id.image_result_fragment).fabSecond.performClick();
        // Nothing is started, since the source page is not known yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        chosenCat(activity).fabSecond.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Once the image has loaded, open views its source page on the stub host.
        assertEquals(Uri.parse(TestApp.HOST + "/page/cat1"), intent.getData());
    }

    @Test
    public void shareDownloadsTheImageAndStartsAChooser() {
        MainActivity activity = TestApp.start();
        ShadowActivity shadow = shadowOf(activity);
        chosenCat(activity).fabThird.performClick();
        // The download runs off the main thread, so the chooser arrives later.
        TestApp.waitFor("chooser", () -> shadow.peekNextStartedActivity() != null);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file's URI comes from the app's FileProvider authority.
        assertEquals("ace.jun.imagesearch.fileprovider", stream.getAuthority());

        // This download fails, so shareIntent returns null and no chooser should start.
        chosen(activity, "gone", "Gone image", TestApp.HOST + "/image/gone.png").fabThird.performClick();
        long settled = System.currentTimeMillis() + 1000;
        // A second of wall time lets the failing download finish before the check.
        TestApp.waitFor("the failed download", () -> System.currentTimeMillis() > settled);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void saveAsksForThePermissionThenWritesToPictures() {
        MainActivity activity = TestApp.start();
        ImageFragmentBindingImpl screen = chosenCat(activity);
        // The file is named after the URL's last path segment.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cat1.png");
        screen.fabFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the permission, the first tap only asks for it and writes nothing.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(!saved.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.fabFirst.performClick();
        // After the grant, a second tap writes the image; a non-zero length shows it arrived.
        TestApp.waitFor("saved image", () -> saved.length() > 0);
    }
}
