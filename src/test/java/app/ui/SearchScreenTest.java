/*
 * Robolectric tests that drive the search screen of MainActivity through its data binding: typing
 * into the box, picking suggestions and saved keywords, submitting searches, choosing a search
 * kind, and swiping rows out of the keyword and image histories. setUp resets TestApp and takes
 * the shared ImageDatabase. Tests that need stored data seed it through the repositories with
 * TestApp.onIo before starting the activity, then read views from the search fragment's
 * SearchBindingImpl. Expected suggestions and titles depend on the data served at the configured
 * host.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import ace.jun.imagesearch.R;
import ace.jun.imagesearch.data.ImageDatabase;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.TestApp;
import app.data.Image;
import app.data.ImageDao;
import app.data.ImageRepo;
import app.data.KeyWord;
import app.data.SearchRepository;
import app.databinding.ImageFragmentBindingImpl;
import app.databinding.SearchBindingImpl;
import app.imagesearch.viewmodel.SearchViewModel;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    /**
     * Database for the application context; the repositories each test builds wrap its DAOs, so
     * rows they insert are the rows the screen later observes.
     */
    private ImageDatabase database;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        database = ImageDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the data binding of the fragment with id search_fragment, through which the tests
     * reach nearly every view (the kind options are the exception, found by id on the activity).
     */
    private SearchBindingImpl start(MainActivity activity) {
        return TestApp.binding(activity, R.id.search_fragment);
    }

    /**
     * Casts the adapter to ListAdapter and returns the list it last committed, so a list just
     * submitted may not show yet; this is why checks on it sit inside waits. Any other adapter
     * type throws ClassCastException.
     */
    private static List<?> items(RecyclerView list) {
        return ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
    }

    /**
     * Focus comes first because the history list is shown only while the box is focused (as
     * StartTest checks). idle() then runs every main-looper task already due, but tasks posted
     * with a delay, such as the fetch after a typing pause, stay queued.
     */
    private static void type(SearchBindingImpl search, String text) {
        search.searchEditText.requestFocus();
        search.searchEditText.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads ItemTouchHelper's private mCallback by reflection and calls onSwiped with the view
     * holder of the row at position, as a left swipe. No touch events are involved, so only the
     * screen's swipe handling is exercised; a renamed field gives NoSuchFieldException.
     */
    private static void swipe(ItemTouchHelper helper, RecyclerView list, int position) throws Exception {
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper))
                .onSwiped(list.getChildViewHolder(TestApp.row(list, position)), ItemTouchHelper.LEFT);
    }

    /**
     * Observes all keywords through a repository on the same DAO, with a predicate that accepts
     * only a non-null list of exactly count entries. With count 0 it therefore waits for an empty
     * list instead of returning the first value seen.
     */
    private List<KeyWord> keywords(int count) {
        SearchRepository repository = SearchRepository.Companion.getInstance(database.keywordDao(), "agent");
        return TestApp.observe(repository.getAllKeyWords(), count + " keywords", list -> list != null && list.size() == count);
    }

    @Test
    public void suggestionsFollowTheTypedTextAfterAPause() {
        SearchBindingImpl search = start(TestApp.start());
        type(search, "ca");
        // Suggestions are still hidden right after typing because the fetch waits for a pause, and
        // idle() does not move the clock forward.
        assertEquals(View.GONE, search.suggestRecyclerView.getVisibility());
        TestApp.waitFor("suggestions", () -> search.suggestRecyclerView.getVisibility() == View.VISIBLE
                && Arrays.asList("car", "cat", "cat toy mouse").equals(items(search.suggestRecyclerView)));
        assertEquals(View.GONE, search.historyRecyclerView.getVisibility());

        // Clearing the box swaps the lists at once, with no waiting: suggestions hidden, history
        // shown.
        type(search, "");
        assertEquals(View.GONE, search.suggestRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, search.historyRecyclerView.getVisibility());

        type(search, "do");
        TestApp.waitFor("suggestions for do", () -> Arrays.asList("dog", "dog in the park").equals(items(search.suggestRecyclerView))
                && search.suggestRecyclerView.getVisibility() == View.VISIBLE);
        // Nothing listens on port 1 of loopback, so the fetch for "dog" fails; the screen must
        // fall back to showing history with suggestions hidden.
        System.setProperty("imagesearch.host", "http://127.0.0.1:1");
        type(search, "dog");
        TestApp.waitFor("empty state after a failed fetch", () -> search.suggestRecyclerView.getVisibility() == View.GONE
                && search.historyRecyclerView.getVisibility() == View.VISIBLE);

        // Bound to another view model, the box no longer feeds the first one.
        SearchViewModel first = search.viewModel;
        Job firstJob = first.getSuggestJob();
        search.setViewModel(new SearchViewModel(SearchRepository.Companion.getInstance(database.keywordDao(), "agent"),
                ImageRepo.Companion.getInstance((ImageDao) database.imageDao(), "agent")));
        // Applies the new view model to the views now instead of on the next frame, so the typing
        // that follows already reaches it.
        search.executePendingBindings();
        type(search, "cat");
        // assertSame compares identity: a new suggestion request on the first model would have
        // replaced its job.
        assertSame(firstJob, first.getSuggestJob());
        assertNotNull(search.viewModel.getSuggestJob());
    }

    @Test
    public void pickingASuggestionOrSavedKeywordFillsTheBoxAndHidesTheKeyboard() {
        // Stores one keyword before the activity starts, so the history list has a row to click.
        TestApp.onIo(() -> SearchRepository.Companion.getInstance(database.keywordDao(), "agent")
                .insert(new KeyWord("sunflower", "q=sunflower", 1)));
        MainActivity activity = TestApp.start();
        SearchBindingImpl search = start(activity);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        search.searchEditText.requestFocus();
        TestApp.waitFor("saved keyword", () -> items(search.historyRecyclerView).size() == 1);
        // The keyboard is shown just before each click so the visibility assertion afterwards
        // proves the click hid it.
        keyboard.showSoftInput(search.searchEditText, 0);
        TestApp.row(search.historyRecyclerView, 0).performClick();
        TestApp.waitFor("keyword in the box", () -> "sunflower".equals(search.searchEditText.getText().toString()));
        // 9 is the length of "sunflower": picking a keyword puts the cursor at the end of the
        // text.
        assertEquals(9, search.searchEditText.getSelectionStart());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        type(search, "ca");
        TestApp.waitFor("suggestions", () -> items(search.suggestRecyclerView).size() == 3
                && search.suggestRecyclerView.getVisibility() == View.VISIBLE);
        keyboard.showSoftInput(search.searchEditText, 0);
        // Row 1 of car, cat, cat toy mouse is cat; 3 below is its length, again the end of the
        // text.
        TestApp.row(search.suggestRecyclerView, 1).performClick();
        TestApp.waitFor("suggestion in the box", () -> "cat".equals(search.searchEditText.getText().toString()));
        assertEquals(3, search.searchEditText.getSelectionStart());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void submittingSavesTheKeywordAndOpensItsResults() {
        MainActivity activity = TestApp.start();
        SearchBindingImpl search = start(activity);
        // Whitespace-only text: submitting it must leave the search fragment as the destination
        // and store no keyword.
        type(search, "   ");
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.search_fragment, TestApp.nav(activity).getCurrentDestination().getId());
        // keywords(0) waits for an empty list, so this passes only if the blank search saved
        // nothing.
        assertTrue(keywords(0).isEmpty());

        type(search, "red car");
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results binding can only be found if submitting navigated to the result fragment.
        ImageFragmentBindingImpl results = TestApp.binding(activity, R.id.image_result_fragment);
        assertEquals("red car", keywords(1).get(0).keyWord);
        // The stored keyword keeps its space, while the argument handed to the results screen has
        // it encoded as +.
        assertEquals("red+car", TestApp.screen(activity).requireArguments().getString("keyWord"));
        TestApp.waitFor("results for red car", () -> items(results.recyclerView).size() == 2);
        assertEquals("Red sports car", ((Image) items(results.recyclerView).get(0)).title);
        assertEquals("Red vintage car", ((Image) items(results.recyclerView).get(1)).title);
    }

    @Test
    public void searchKindsSetTheLabelAndTheNextSearch() {
        MainActivity activity = TestApp.start();
        SearchBindingImpl search = start(activity);
        search.textEmpty.performClick();
        TestApp.waitFor("kind card", () -> search.searchCard.getVisibility() == View.VISIBLE);
        TestApp.waitFor("kind card closes after 2 s", () -> search.searchCard.getVisibility() == View.GONE);

        // kinds and labels are parallel arrays: option i must set the label to labels[i]. The
        // last, Latest, stays chosen for the search below.
        int[] kinds = {R.id.tv_search_basic, R.id.tv_search_gif, R.id.tv_search_hd, R.id.tv_search_product, R.id.tv_search_latest};
        String[] labels = {"Basic", "GIF", "HD", "Product", "Latest"};
        for (int i = 0; i < kinds.length; i++) {
            search.textEmpty.performClick();
            TestApp.waitFor("kind card", () -> search.searchCard.getVisibility() == View.VISIBLE);
            activity.findViewById(kinds[i]).performClick();
            // 100 ms is far shorter than the card's own two-second timeout, so the GONE check
            // shows that choosing a kind closed the card.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(labels[i], search.textEmpty.getText().toString());
            assertEquals(View.GONE, search.searchCard.getVisibility());
        }

        type(search, "cat");
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ImageFragmentBindingImpl results = TestApp.binding(activity, R.id.image_result_fragment);
        // Latest is sent as tbs qdr:w; the served results are filtered to images at most seven
        // days old, giving exactly these three cats in this order.
        assertEquals("qdr:w", TestApp.screen(activity).requireArguments().getString("searchKind"));
        TestApp.waitFor("latest cats", () -> items(results.recyclerView).size() == 3);
        assertEquals(Arrays.asList("Grey cat on a sofa", "Black cat at night", "Dancing cat"),
                items(results.recyclerView).stream().map(image -> ((Image) image).title).collect(Collectors.toList()));
    }

    @Test
    public void keywordHistoryListsNewestFirstAndSwipeDeletes() throws Exception {
        SearchRepository repository = SearchRepository.Companion.getInstance(database.keywordDao(), "agent");
        // cat is inserted first with 1 and dog second with 2; the history must list dog first.
        TestApp.onIo(() -> repository.insert(new KeyWord("cat", "q=cat", 1)));
        TestApp.onIo(() -> repository.insert(new KeyWord("dog", "q=dog", 2)));
        MainActivity activity = TestApp.start();
        SearchBindingImpl search = start(activity);
        search.searchEditText.requestFocus();
        TestApp.waitFor("keywords", () -> items(search.historyRecyclerView).size() == 2);
        assertEquals(Arrays.asList(new KeyWord("dog", "q=dog", 2), new KeyWord("cat", "q=cat", 1)),
                items(search.historyRecyclerView));

        // Row 0 is dog, so swiping it must leave only cat.
        swipe(search.viewModel.getKeywordTouchHelper(), search.historyRecyclerView, 0);
        TestApp.waitFor("dog deleted", () -> Arrays.asList(new KeyWord("cat", "q=cat", 1)).equals(items(search.historyRecyclerView)));
    }

    /**
     * Waits for the image history to equal images, in order, then for the row at adapter position
     * 1, the ad entry, to hold an AdView as its first child. findViewHolderForAdapterPosition
     * gives null while that row is not laid out, hence the null check inside the wait.
     */
    private static void historyWithAd(SearchBindingImpl search, List<Image> images) {
        TestApp.waitFor("image history", () -> items(search.resultRecyclerView).size() == images.size());
        assertEquals(images, items(search.resultRecyclerView));
        TestApp.waitFor("ad shown", () -> {
            RecyclerView.ViewHolder row = search.resultRecyclerView.findViewHolderForAdapterPosition(1);
            return row != null && ((android.view.ViewGroup) row.itemView).getChildAt(0) instanceof AdView;
        });
    }

    @Test
    public void imageHistoryListsNewestFirstWithItsAdAndOpensAnImage() throws Exception {
        String host = TestApp.HOST;
        // Inserted moon, ad, cat and expected back as cat, ad, moon, newest first. The ad entry is
        // an Image whose first field is history_list_ad and whose other fields are empty or zero.
        Image moon = new Image(host + "/image/moon1.png", host + "/thumb/moon1.png", "moon", "Full moon",
                "https://www.google.com/async/imgvl?q=moon&tbnid=moon1", host + "/page/moon1", "127.0.0.1", 1, 800F, 800F, 1, 1);
        Image ad = new Image("history_list_ad", "", "", "", "", "", "", 0, 0F, 0F, 2, 0);
        Image cat = new Image(host + "/image/cat1.png", host + "/thumb/cat1.png", "cat", "Grey cat on a sofa",
                "https://www.google.com/async/imgvl?q=cat&tbnid=cat1", host + "/page/cat1", "127.0.0.1", 1, 1200F, 800F, 3, 1);
        ImageDao dao = (ImageDao) database.imageDao();
        TestApp.onIo(() -> Arrays.asList(moon, ad, cat).forEach(dao::insert));
        // launch returns the controller rather than the activity so the test can recreate the
        // activity, as a configuration change would.
        ActivityController<MainActivity> controller = TestApp.launch();
        historyWithAd(start(controller.get()), Arrays.asList(cat, ad, moon));

        // After recreation, the new activity's history must come back with its ad row bound.
        controller.recreate();
        MainActivity activity = controller.get();
        SearchBindingImpl search = start(activity);
        historyWithAd(search, Arrays.asList(cat, ad, moon));
        // The ad row bound again in place takes the shared ad once more.
        search.resultRecyclerView.getAdapter().notifyItemChanged(1, "rebind");
        // 1100 ms is past the stub AdView's one-second load, so a load started by the rebind has
        // reported before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        historyWithAd(search, Arrays.asList(cat, ad, moon));

        // Position 2 is moon; the ad at 1 must stay.
        swipe(search.viewModel.getHistoryTouchHelper(), search.resultRecyclerView, 2);
        TestApp.waitFor("moon deleted", () -> Arrays.asList(cat, ad).equals(items(search.resultRecyclerView)));

        // Clicking cat opens the result fragment for that image. Its related images are other
        // catalog images that share a tag with cat1.
        TestApp.row(search.resultRecyclerView, 0).performClick();
        ImageFragmentBindingImpl image = TestApp.binding(activity, R.id.image_result_fragment);
        TestApp.waitFor("chosen image", () -> "Grey cat on a sofa".equals(image.titleText.getText().toString()));
        TestApp.waitFor("related images", () -> !items(image.recyclerView).isEmpty());
        assertTrue(items(image.recyclerView).stream().anyMatch(related -> ((Image) related).title.equals("Orange cat in the sun")));
    }
}
