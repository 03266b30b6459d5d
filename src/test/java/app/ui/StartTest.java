/*
 * Checks the search screen's starting state and the two steps of back handling: a back press first
 * leaves a focused search box, and only then finishes the activity. setUp resets TestApp, starts
 * MainActivity and keeps the search fragment's binding. focusBox and assertBoxLeft are the paired
 * before and after checks: focus swaps the image history for the keyword history, and leaving the
 * box swaps it back.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import ace.jun.imagesearch.R;

import app.TestApp;
import app.databinding.SearchBindingImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private MainActivity activity;
    private SearchBindingImpl search;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        activity = TestApp.start();
        search = TestApp.binding(activity, R.id.search_fragment);
    }

    @Test
    public void startShowsSearchScreen() {
        assertTrue(search.searchEditText.isShown());
        // Basic is the search kind shown before any choice.
        assertEquals("Basic", search.textEmpty.getText().toString());
        assertEquals(View.VISIBLE, search.resultRecyclerView.getVisibility());
        assertEquals(View.GONE, search.historyRecyclerView.getVisibility());
    }

    private void focusBox() {
        // requestFocus must return true, since gaining focus is what brings up the keyword
        // history.
        assertTrue(search.searchEditText.requestFocus());
        TestApp.waitFor("focus", () -> search.historyRecyclerView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.resultRecyclerView.getVisibility());
    }

    private void assertBoxLeft() {
        TestApp.waitFor("box left", () -> !search.searchEditText.hasFocus());
        assertEquals(View.VISIBLE, search.resultRecyclerView.getVisibility());
        assertEquals(View.GONE, search.historyRecyclerView.getVisibility());
        // Still not finishing: the back press was spent on leaving the box, not on closing the
        // app.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backLeavesTheFocusedBoxThenClosesTheApp() {
        focusBox();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertBoxLeft();

        focusBox();
        // The back key as the input method sees it, ahead of the activity's dispatcher, must leave
        // the box the same way.
        search.searchEditText.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertBoxLeft();

        // With the box no longer focused, the same back press now finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        TestApp.waitFor("app closed", activity::isFinishing);
    }
}
