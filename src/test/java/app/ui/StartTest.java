package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import ace.jun.imagesearch.R;

import app.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    @Test
    public void startShowsSearchScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestApp.waitFor("search screen", () -> activity.findViewById(R.id.tv_search_kind) != null);
        TextView kind = activity.findViewById(R.id.tv_search_kind);
        assertEquals("Basic", kind.getText().toString());
    }
}
