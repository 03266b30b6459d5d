/*
 * Reads and writes KeyWord rows in the keyword table through one RoomDatabase. The constructor
 * builds an INSERT OR REPLACE adapter for all three columns and a DELETE adapter matched on
 * keyWord alone; KeyWordInsertTask and KeyWordDeleteTask use them inside transactions.
 * getAllKeyWords returns LiveData that reads the table again, largest date first, after it is
 * invalidated.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class KeyWordDaoImpl implements KeyWordDao {
  public KeyWordDaoImpl(final RoomDatabase __db) {
    super();
    this.database = __db;
    insertionAdapter = new EntityInsertionAdapter<KeyWord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `keyword` (`keyWord`,`url`,`date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final KeyWord value) {
        // Placeholders 1 to 3 follow the column list, and each null string is bound as SQL NULL
        // explicitly.
        if (value.keyWord == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.keyWord);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        stmt.bindLong(3, value.date);
      }
    };
    // Deletes every row whose keyWord matches, ignoring url and date. A null keyWord binds NULL,
    // which `=` never matches.
    deletionAdapter = new EntityDeletionOrUpdateAdapter<KeyWord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `keyword` WHERE `keyWord` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final KeyWord value) {
        if (value.keyWord == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.keyWord);
        }
      }
    };
  }

  public LiveData<List<KeyWord>> getAllKeyWords() {
    final String _sql = "SELECT * from keyword ORDER BY date DESC";
    // The query takes no arguments, so the pooled statement gets 0 bind slots and lives until
    // finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"keyword"}, false, new Callable<List<KeyWord>>() {
      @Override
      public List<KeyWord> call() {
        // Each run opens a fresh cursor, closed in finally even if a column lookup throws; an
        // empty table yields an empty list.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<KeyWord> _result = new ArrayList<KeyWord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KeyWord _item;
            final String _tmpKeyWord;
            _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item = new KeyWord(_tmpKeyWord,_tmpUrl,_tmpDate);
            _result.add(_item);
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
   * Shared with the two task classes, which begin and end transactions on it.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<KeyWord> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<KeyWord> deletionAdapter;
}
