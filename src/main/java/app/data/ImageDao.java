/*
 * Reads and writes Image rows in the images table through one RoomDatabase. The constructor builds
 * two adapters: an INSERT OR REPLACE that writes all twelve columns, and a DELETE matched on
 * originalUrl alone. ImageInsertTask and ImageDeleteTask reach these adapters through the public
 * fields and wrap each call in a transaction. The two query methods return LiveData whose Callable
 * reads the table again after the images table is invalidated, and it maps each cursor row back to
 * an Image. insert runs its task on the calling thread.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ImageDao implements ImageStore {
  /**
   * The given database must contain an images table with the column names used below, and both
   * adapters are built against this same instance.
   */
  public ImageDao(final RoomDatabase __db) {
    super();
    this.database = __db;
    // Placeholders 1 to 12 follow the column list in createQuery, which follows the Image
    // constructor order. Adding a column means changing that list, the bind indices and both
    // readers below together.
    insertionAdapter = new EntityInsertionAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `images` (`originalUrl`,`encryptedUrl`,`keyWord`,`title`,`detailUrl`,`sourceUrl`,`siteUrl`,`page`,`width`,`height`,`date`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Image value) {
        // Each nullable string is bound as SQL NULL explicitly, never passed to bindString as
        // null.
        if (value.originalUrl == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.originalUrl);
        }
        if (value.encryptedUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.encryptedUrl);
        }
        if (value.keyWord == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.keyWord);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.detailUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.detailUrl);
        }
        if (value.sourceUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sourceUrl);
        }
        if (value.siteUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.siteUrl);
        }
        // page, date and type are bound as integers. width and height widen from float to double
        // for bindDouble, and the readers read them back with getFloat.
        stmt.bindLong(8, value.page);
        stmt.bindDouble(9, value.width);
        stmt.bindDouble(10, value.height);
        stmt.bindLong(11, value.date);
        stmt.bindLong(12, value.type);
      }
    };
    // Only originalUrl is bound, so deleting an Image removes every row that shares its
    // originalUrl, whatever its other fields hold.
    deletionAdapter = new EntityDeletionOrUpdateAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `images` WHERE `originalUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Image value) {
        // A null originalUrl binds NULL, and `= NULL` is never true in SQL, so such an Image
        // deletes nothing.
        if (value.originalUrl == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.originalUrl);
        }
      }
    };
    // Delete-by-URL statement; created but not kept
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM images WHERE originalUrl = ?";
      }
    };
  }

  /**
   * Returns LiveData over all rows, sorted by date with the largest first. Its Callable runs again
   * after writes to the images table, so observers see rows added or removed through the adapters.
   */
  public LiveData<List<Image>> getAllImages() {
    final String _sql = "SELECT * from images ORDER BY date DESC";
    // The query takes no arguments, so the pooled statement gets 0 bind slots. Every recomputation
    // reuses it, and only finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false means the tracker does not wrap the Callable in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"images"}, false, new Callable<List<Image>>() {
      @Override
      public List<Image> call() {
        // Each run opens a fresh cursor, and the finally block closes it even when a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are looked up by name on each run, and getColumnIndexOrThrow fails if
          // the table lacks a column, so these names must match the schema.
          final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
          final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedUrl");
          final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is presized to the row count, so an empty table yields an empty list rather
          // than null.
          final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Image _item;
            final String _tmpOriginalUrl;
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
            final String _tmpEncryptedUrl;
            _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
            final String _tmpKeyWord;
            _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDetailUrl;
            _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
            final String _tmpSourceUrl;
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            final String _tmpSiteUrl;
            _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final float _tmpWidth;
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            // The arguments go in constructor order, the same order the insertion adapter binds.
            _item = new Image(_tmpOriginalUrl,_tmpEncryptedUrl,_tmpKeyWord,_tmpTitle,_tmpDetailUrl,_tmpSourceUrl,_tmpSiteUrl,_tmpPage,_tmpWidth,_tmpHeight,_tmpDate,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement when the Callable is garbage-collected, because the LiveData
      // may run it again at any time before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData holding the row whose originalUrl equals url, or null when no row matches.
   */
  public LiveData<Image> getImageByUrl(final String url) {
    final String _sql = "SELECT * FROM images WHERE originalUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and `originalUrl = NULL` matches no row, so this LiveData then yields
    // null every time.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"images"}, false, new Callable<Image>() {
      @Override
      public Image call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
          final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedUrl");
          final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final Image _result;
          // Only the first row is read. If several rows share the url, the rest are ignored, and
          // with no ORDER BY their order is unspecified.
          if(_cursor.moveToFirst()) {
            final String _tmpOriginalUrl;
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
            final String _tmpEncryptedUrl;
            _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
            final String _tmpKeyWord;
            _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDetailUrl;
            _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
            final String _tmpSourceUrl;
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            final String _tmpSiteUrl;
            _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final float _tmpWidth;
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result = new Image(_tmpOriginalUrl,_tmpEncryptedUrl,_tmpKeyWord,_tmpTitle,_tmpDetailUrl,_tmpSourceUrl,_tmpSiteUrl,_tmpPage,_tmpWidth,_tmpHeight,_tmpDate,_tmpType);
          } else {
            // When no row matches, the LiveData emits null, so observers must handle that case.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Stores one image; a stored row with the same originalUrl is replaced.
   */
  public void insert(Image image) {
    // The task runs directly on the calling thread, inside its own transaction, so this call
    // returns only once the write has been committed or rolled back.
    new ImageInsertTask(this, image).call();
  }

  /**
   * Shared with the task classes, which begin and end transactions on it around each adapter call.
   */
  public final RoomDatabase database;

  /**
   * Used by ImageInsertTask, and writes all twelve columns.
   */
  public final EntityInsertionAdapter<Image> insertionAdapter;

  /**
   * Used by ImageDeleteTask, and matches rows on originalUrl alone.
   */
  public final EntityDeletionOrUpdateAdapter<Image> deletionAdapter;
}
