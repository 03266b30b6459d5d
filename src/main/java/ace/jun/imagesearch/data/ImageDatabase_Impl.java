package ace.jun.imagesearch.data;

import android.content.Context;
import android.database.Cursor;

import app.data.ImageDao;
import app.image.search.data.ImageDataDao;
import app.data.KeyWordDao;
import app.data.KeyWordDaoImpl;

import g.u.h_2;
import g.u.k;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The CREATE TABLE statements, the column checks in e and the identity hash must all describe the
 * same schema; changing one alone makes validation fail.
 */
public final class ImageDatabase_Impl extends ImageDatabase {
  public volatile KeyWordDao _keywordDao;

  public volatile ImageDataDao _imageDao;

  @Override
  public g.w.a.c a(g.u.b configuration) {
    // The first of the two trailing strings equals the hash written into room_master_table below,
    // so the two must change together.
    final k _openCallback =
        new k(configuration, new k.a(1) {
      // Every column is NOT NULL. Keyword rows are unique by keyWord and image rows by
      // originalUrl.
      @Override
      public void a(g.w.a.b db) {
        ((g.w.a.g.a) db).e.execSQL("CREATE TABLE IF NOT EXISTS `keyword` (`keyWord` TEXT NOT NULL, `url` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))");
        ((g.w.a.g.a) db).e.execSQL("CREATE TABLE IF NOT EXISTS `images` (`originalUrl` TEXT NOT NULL, `encryptedUrl` TEXT NOT NULL, `keyWord` TEXT NOT NULL, `title` TEXT NOT NULL, `detailUrl` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `siteUrl` TEXT NOT NULL, `page` INTEGER NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `date` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`originalUrl`))");
        ((g.w.a.g.a) db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((g.w.a.g.a) db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0addc579f4ca4f7673d81ee134209f8')");
      }

      // Drops both tables, so all stored keywords and images are lost.
      @Override
      public void b(g.w.a.b db) {
        ((g.w.a.g.a) db).e.execSQL("DROP TABLE IF EXISTS `keyword`");
        ((g.w.a.g.a) db).e.execSQL("DROP TABLE IF EXISTS `images`");
        if (h_3 != null) {
          for (int _i = 0, _size = h_3.size(); _i < _size; _i++) {
            h_3.get(_i).b();
          }
        }
      }

      @Override
      public void c(g.w.a.b db) {
      }

      // Only triggers whose names start with "room_fts_content_sync_" are dropped; all other
      // triggers are kept.
      @Override
      public void d(g.w.a.b db) {
        // drop leftover FTS content sync triggers
        final List<String> _triggers = new ArrayList<String>();
        final Cursor _cursor = ((g.w.a.g.a) db).a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        // All names are read and the cursor closed before any DROP runs, so sqlite_master is not
        // changed while it is being scanned.
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          if (_trigger.startsWith("room_fts_content_sync_")) {
            ((g.w.a.g.a) db).e.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      // Compares each table's expected layout with the one found in the file. "keyword" is checked
      // first; a mismatch there returns without checking "images".
      @Override
      public k.b e(g.w.a.b db) {
        final HashMap<String, g.u.s.c.a> _columnsKeyword = new HashMap<String, g.u.s.c.a>(3);
        _columnsKeyword.put("keyWord", new g.u.s.c.a("keyWord", "TEXT", true, 1, null, 1));
        _columnsKeyword.put("url", new g.u.s.c.a("url", "TEXT", true, 0, null, 1));
        _columnsKeyword.put("date", new g.u.s.c.a("date", "INTEGER", true, 0, null, 1));
        final HashSet<g.u.s.c.b> _foreignKeysKeyword = new HashSet<g.u.s.c.b>(0);
        final HashSet<g.u.s.c.d_2> _indicesKeyword = new HashSet<g.u.s.c.d_2>(0);
        final g.u.s.c _infoKeyword = new g.u.s.c("keyword", _columnsKeyword, _foreignKeysKeyword, _indicesKeyword);
        final g.u.s.c _existingKeyword = g.u.s.c.a(db, "keyword");
        // A column added to the CREATE TABLE but not here, or the reverse, fails here, and the
        // message shows both layouts.
        if (! _infoKeyword.equals(_existingKeyword)) {
          return new k.b(false, "keyword(ace.jun.imagesearch.data.KeyWord).\n"
                  + " Expected:\n" + _infoKeyword + "\n"
                  + " Found:\n" + _existingKeyword);
        }
        final HashMap<String, g.u.s.c.a> _columnsImages = new HashMap<String, g.u.s.c.a>(12);
        _columnsImages.put("originalUrl", new g.u.s.c.a("originalUrl", "TEXT", true, 1, null, 1));
        _columnsImages.put("encryptedUrl", new g.u.s.c.a("encryptedUrl", "TEXT", true, 0, null, 1));
        _columnsImages.put("keyWord", new g.u.s.c.a("keyWord", "TEXT", true, 0, null, 1));
        _columnsImages.put("title", new g.u.s.c.a("title", "TEXT", true, 0, null, 1));
        _columnsImages.put("detailUrl", new g.u.s.c.a("detailUrl", "TEXT", true, 0, null, 1));
        _columnsImages.put("sourceUrl", new g.u.s.c.a("sourceUrl", "TEXT", true, 0, null, 1));
        _columnsImages.put("siteUrl", new g.u.s.c.a("siteUrl", "TEXT", true, 0, null, 1));
        _columnsImages.put("page", new g.u.s.c.a("page", "INTEGER", true, 0, null, 1));
        _columnsImages.put("width", new g.u.s.c.a("width", "REAL", true, 0, null, 1));
        _columnsImages.put("height", new g.u.s.c.a("height", "REAL", true, 0, null, 1));
        _columnsImages.put("date", new g.u.s.c.a("date", "INTEGER", true, 0, null, 1));
        _columnsImages.put("type", new g.u.s.c.a("type", "INTEGER", true, 0, null, 1));
        final HashSet<g.u.s.c.b> _foreignKeysImages = new HashSet<g.u.s.c.b>(0);
        final HashSet<g.u.s.c.d_2> _indicesImages = new HashSet<g.u.s.c.d_2>(0);
        final g.u.s.c _infoImages = new g.u.s.c("images", _columnsImages, _foreignKeysImages, _indicesImages);
        final g.u.s.c _existingImages = g.u.s.c.a(db, "images");
        if (! _infoImages.equals(_existingImages)) {
          return new k.b(false, "images(ace.jun.imagesearch.data.Image).\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        // Reached only when both tables match.
        return new k.b(true, null);
      }
    }, "f0addc579f4ca4f7673d81ee134209f8", "2abb97a4d866d75d5b9a44910c992348");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context fails here, before the helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final g.w.a.c.b _sqliteConfig = new g.w.a.c.b(_context, _name, _openCallback);
    final g.w.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public h_2 d() {
    // There are no shadow tables or views. The names "keyword" and "images" must match the tables
    // created above.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h_2(this, _shadowTablesMap, _viewTables, "keyword","images");
  }

  /**
   * Creates one KeyWordDaoImpl per database, on first use. The volatile field and the second check
   * under the lock stop concurrent first calls from creating two.
   */
  @Override
  public KeyWordDao keywordDao() {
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

  /**
   * The same once-only pattern applies here. Both getters lock on this database object, so they
   * never build in parallel.
   */
  @Override
  public ImageDataDao imageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao(this);
        }
        return _imageDao;
      }
    }
  }
}
