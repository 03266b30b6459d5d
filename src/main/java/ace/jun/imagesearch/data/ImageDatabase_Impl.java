/*
 * Implements ImageDatabase over two tables, keyword and images, and is the class buildDatabase
 * loads by name. createOpenHelper attaches a schema-version-1 delegate that creates, drops and
 * validates those tables and records an identity hash. The configured helper factory then opens
 * the file. createInvalidationTracker watches both tables so observers are told of writes.
 * clearAllTables empties both tables in one transaction, and each DAO getter creates its DAO
 * lazily, once per database.
 */
package ace.jun.imagesearch.data;

import android.content.Context;
import android.database.Cursor;

import app.data.ImageDao;
import app.data.ImageStore;
import app.data.KeyWordDao;
import app.data.KeyWordDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ImageDatabase_Impl extends ImageDatabase {
  /**
   * Lazily filled cache. It is volatile so the unlocked check in keywordDao sees a fully
   * constructed DAO.
   */
  public volatile KeyWordDao _keywordDao;

  public volatile ImageStore _imageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback =
        new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The primary key is keyWord, so each keyword has at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `keyword` (`keyWord` TEXT NOT NULL, `url` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))");
        // Rows are keyed by originalUrl, so the same image URL is stored only once. keyWord is a
        // plain column with no foreign key to the keyword table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`originalUrl` TEXT NOT NULL, `encryptedUrl` TEXT NOT NULL, `keyWord` TEXT NOT NULL, `title` TEXT NOT NULL, `detailUrl` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `siteUrl` TEXT NOT NULL, `page` INTEGER NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `date` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`originalUrl`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Because the id is fixed and the insert uses OR REPLACE, running this again overwrites
        // the one row instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0addc579f4ca4f7673d81ee134209f8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped, then any registered callbacks are told about the
        // destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `keyword`");
        db.execSQL("DROP TABLE IF EXISTS `images`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Nothing is needed here because createAllTables already built the schema.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      // Keeps the open database and starts the invalidation tracker, so LiveData queries refresh
      // after each write.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker starts, because the tracker works against this
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // drop leftover FTS content sync triggers
        final List<String> _triggers = new ArrayList<String>();
        // All trigger names are read first and the cursor is closed before any DROP runs, so
        // sqlite_master is not changed while it is being read.
        final Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are dropped, and any other trigger is left alone.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsKeyword = new HashMap<String, TableInfo.Column>(3);
        // The arguments are name, type, not-null, primary-key position, default and origin.
        // keyWord has position 1 because it is the only key column, while every other column has
        // 0.
        _columnsKeyword.put("keyWord", new TableInfo.Column("keyWord", "TEXT", true, 1, null, 1));
        _columnsKeyword.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsKeyword.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyword = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyword = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyword = new TableInfo("keyword", _columnsKeyword, _foreignKeysKeyword, _indicesKeyword);
        // The schema actually on disk is read back and compared as a whole, covering columns,
        // types, nullability, keys, indices and foreign keys. Any difference fails with the
        // expected and found layouts, and images is then not checked.
        final TableInfo _existingKeyword = TableInfo.read(db, "keyword");
        if (! _infoKeyword.equals(_existingKeyword)) {
          return new RoomOpenHelper.ValidationResult(false, "keyword(ace.jun.imagesearch.data.KeyWord).\n"
                  + " Expected:\n" + _infoKeyword + "\n"
                  + " Found:\n" + _existingKeyword);
        }
        final HashMap<String, TableInfo.Column> _columnsImages = new HashMap<String, TableInfo.Column>(12);
        // Same layout as the images CREATE statement: originalUrl alone forms the key, and all
        // twelve columns are NOT NULL.
        _columnsImages.put("originalUrl", new TableInfo.Column("originalUrl", "TEXT", true, 1, null, 1));
        _columnsImages.put("encryptedUrl", new TableInfo.Column("encryptedUrl", "TEXT", true, 0, null, 1));
        _columnsImages.put("keyWord", new TableInfo.Column("keyWord", "TEXT", true, 0, null, 1));
        _columnsImages.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsImages.put("detailUrl", new TableInfo.Column("detailUrl", "TEXT", true, 0, null, 1));
        _columnsImages.put("sourceUrl", new TableInfo.Column("sourceUrl", "TEXT", true, 0, null, 1));
        _columnsImages.put("siteUrl", new TableInfo.Column("siteUrl", "TEXT", true, 0, null, 1));
        _columnsImages.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsImages.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
        _columnsImages.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsImages.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsImages.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImages = new TableInfo("images", _columnsImages, _foreignKeysImages, _indicesImages);
        final TableInfo _existingImages = TableInfo.read(db, "images");
        if (! _infoImages.equals(_existingImages)) {
          return new RoomOpenHelper.ValidationResult(false, "images(ace.jun.imagesearch.data.Image).\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        // Both tables match, so the open continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f0addc579f4ca4f7673d81ee134209f8", "2abb97a4d866d75d5b9a44910c992348");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name).callback(_openCallback).build();
    // The factory comes from the configuration, which is the framework factory chosen in
    // buildDatabase, and the helper it returns opens the named file with the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "keyword","images");
  }

  @Override
  public void clearAllTables() {
    // Room checks here that this bulk delete is not running on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `keyword`");
      _db.execSQL("DELETE FROM `images`");
      // endTransaction in the finally block commits only once this line has run. If either DELETE
      // throws, both are rolled back, so neither table is cleared alone.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public KeyWordDao keywordDao() {
    // Same double-checked pattern as ImageDatabase.getInstance, locked on this database, so each
    // database creates at most one DAO of each kind.
    if (_keywordDao != null) {
      return _keywordDao;
    } else {
      synchronized(this) {
        if(_keywordDao == null) {
          _keywordDao = new KeyWordDaoImpl(this);
        }
        return _keywordDao;
      }
    }
  }

  @Override
  public ImageStore imageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          // An ImageDao bound to this database is what backs the ImageStore interface.
          _imageDao = new ImageDao(this);
        }
        return _imageDao;
      }
    }
  }
}
