/*
 * Robolectric tests of the Room layer over fresh singletons. They check that the database file is
 * created with its two tables and can be reopened, and that keywords and viewed images are
 * replaced by key, listed newest first and deleted. They also check that a lookup by URL answers
 * null once the row is gone. Writes go through TestApp.onIo, and list checks wait on LiveData
 * values kept active by empty observers.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import ace.jun.imagesearch.data.ImageDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.TestApp;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void databaseOpensImageDbWithItsTablesAndOpensItAgain() {
        ImageDatabase database = ImageDatabase.Companion.getInstance(context);
        // getInstance hands back the same object on a second call.
        assertSame(database, ImageDatabase.Companion.getInstance(context));
        TestApp.onIo(() -> {
            // Run off the main thread, since Room refuses database access on it by default.
            Cursor tables = database.getOpenHelper().getWritableDatabase()
                    .query("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('keyword', 'images')");
            assertEquals(2, tables.getCount());
            tables.close();
        });
        assertTrue(context.getDatabasePath("image-db").exists());
        TestApp.onIo(() -> ((ImageDao) database.imageDao()).insert(image("u1", 1)));

        // buildDatabase makes a new instance over the same image-db file, so the read below shows
        // the row was written to disk.
        ImageDatabase again = ImageDatabase.Companion.buildDatabase(context);
        assertNotSame(database, again);
        Image stored = TestApp.observe(((ImageDao) again.imageDao()).getImageByUrl("u1"), "image in the reopened file",
                Objects::nonNull);
        assertEquals(image("u1", 1), stored);
    }

    @Test
    public void keywordsAreSavedReplacedListedNewestFirstAndDeleted() {
        ImageDatabase database = ImageDatabase.Companion.getInstance(context);
        SearchRepository repository = SearchRepository.Companion.getInstance(database.keywordDao(), "agent");
        LiveData<List<KeyWord>> keywords = repository.getAllKeyWords();
        Observer<List<KeyWord>> observer = value -> { };
        keywords.observeForever(observer);

        TestApp.onIo(() -> repository.insert(new KeyWord("cat", "q=cat", 1)));
        // Waiting here checks the first insert on its own, before the list holds more rows.
        TestApp.waitFor("first keyword", () -> Arrays.asList(new KeyWord("cat", "q=cat", 1)).equals(keywords.getValue()));
        TestApp.onIo(() -> repository.insert(new KeyWord("dog", "q=dog", 2)));
        // The same keyword with a new query and date 3 replaces the cat row instead of adding one,
        // and moves it above dog at date 2.
        TestApp.onIo(() -> repository.insert(new KeyWord("cat", "q=cat&tbs=isz:l", 3)));
        List<KeyWord> expected = Arrays.asList(new KeyWord("cat", "q=cat&tbs=isz:l", 3), new KeyWord("dog", "q=dog", 2));
        TestApp.waitFor("replaced keyword on top", () -> expected.equals(keywords.getValue()));

        // Only the keyword matches the stored row, yet cat is deleted, so deletion goes by
        // keyword.
        TestApp.onIo(() -> repository.delete(new KeyWord("cat", "", 0)));
        TestApp.waitFor("keyword deleted", () -> Arrays.asList(new KeyWord("dog", "q=dog", 2)).equals(keywords.getValue()));
        keywords.removeObserver(observer);
    }

    @Test
    public void viewedImagesAreSavedListedNewestFirstFoundByUrlAndDeleted() {
        ImageDatabase database = ImageDatabase.Companion.getInstance(context);
        ImageDao dao = (ImageDao) database.imageDao();
        ImageRepo repository = ImageRepo.Companion.getInstance(dao, "agent");
        LiveData<List<Image>> images = repository.getPlacedImages();
        Observer<List<Image>> observer = value -> { };
        images.observeForever(observer);

        TestApp.onIo(() -> dao.insert(image("u1", 1)));
        TestApp.onIo(() -> dao.insert(image("u2", 2)));
        TestApp.waitFor("two images, newest first",
                () -> Arrays.asList(image("u2", 2), image("u1", 1)).equals(images.getValue()));
        // u1 again with date 3 replaces its row and moves it above u2.
        TestApp.onIo(() -> dao.insert(image("u1", 3)));
        TestApp.waitFor("the same url replaced, on top",
                () -> Arrays.asList(image("u1", 3), image("u2", 2)).equals(images.getValue()));
        assertEquals(image("u2", 2), TestApp.observe(dao.getImageByUrl("u2"), "image by url", Objects::nonNull));

        // Every field but the URL differs from the stored u2, and the delete still removes it.
        Image sameUrl = new Image("u2", "", "", "", "", "", "", 0, 0F, 0F, 0, 1);
        TestApp.onIo(() -> repository.delete(sameUrl));
        TestApp.waitFor("image deleted", () -> Arrays.asList(image("u1", 3)).equals(images.getValue()));
        images.removeObserver(observer);

        LiveData<Image> missing = dao.getImageByUrl("u2");
        java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
        // The flag waits for the query's first answer, since the value is null both before that
        // answer and in it.
        missing.observeForever(value -> answered.set(true));
        TestApp.waitFor("lookup of a deleted url", answered::get);
        assertNull(missing.getValue());
    }

    /**
     * Builds an image whose text fields derive from the URL, with the date as the field the lists
     * are ordered by.
     */
    static Image image(String url, long date) {
        return new Image(url, url + "/thumb", "cat", "title " + url, "detail " + url, "source " + url,
                "site", 1, 400F, 300F, date, 1);
    }
}
