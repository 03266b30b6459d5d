/*
 * Keeps one repository per process, built by Companion.getInstance from a keyword DAO and a
 * user-agent string, and passes keyword reads, inserts and deletes through to that DAO. Reads hand
 * back the DAO's LiveData list, while insert and delete wrap the DAO and the keyword in a task and
 * run it at once with call().
 */
package app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class SearchRepository {

  /**
   * Volatile so that a thread which sees a non-null value on the unlocked check in getInstance
   * also sees its fields set.
   */
  public static volatile SearchRepository instance;
  public static final Companion Companion = new Companion();
  public final KeyWordDao searchDao;
  public final String userAgent;

  private SearchRepository(KeyWordDao searchDao, String userAgent) {
    this.searchDao = searchDao;
    this.userAgent = userAgent;
  }

  public LiveData<List<KeyWord>> getAllKeyWords() {
    // The DAO must be a KeyWordDaoImpl; any other KeyWordDao implementation fails here, and in
    // insert and delete, with ClassCastException.
    return ((KeyWordDaoImpl) searchDao).getAllKeyWords();
  }

  /**
   * Writes on the calling thread; a stored keyword with the same text is replaced.
   */
  public void insert(KeyWord keyWord) {
    new KeyWordInsertTask((KeyWordDaoImpl) searchDao, keyWord).call();
  }

  public void delete(KeyWord keyWord) {
    new KeyWordDeleteTask((KeyWordDaoImpl) searchDao, keyWord).call();
  }

  public static final class Companion {

    private Companion() {
    }

    // Double-checked locking so only one repository is ever created
    public final SearchRepository getInstance(KeyWordDao searchDao, String userAgent) {
      SearchRepository instance = SearchRepository.instance;
      if (instance == null) {
        synchronized (this) {
          // Read again under the lock, since another thread may have created the instance between
          // the first check and entering the block.
          instance = SearchRepository.instance;
          if (instance == null) {
            // Once an instance exists, the DAO and user agent passed to later calls are ignored.
            instance = new SearchRepository(searchDao, userAgent);
            SearchRepository.instance = instance;
          }
        }
      }
      return instance;
    }
  }
}
