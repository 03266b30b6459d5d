package app.data;

import kotlin.Unit;
import java.util.concurrent.Callable;

/**
 * Deletes every row whose keyWord equals keyWord.keyWord. Its url and date are not part of the
 * match.
 */
public class KeyWordDeleteTask implements Callable<Object> {
    public final KeyWordDaoImpl dao;
    public final KeyWord keyWord;
    public KeyWordDeleteTask(KeyWordDaoImpl imgdao,KeyWord imgset){
        this.dao=imgdao;
        this.keyWord=imgset;
    }
    @Override
    public Object call() {
        // The finally block runs even if the delete throws, so this call is always paired with the
        // one there.
        dao.database.beginTransaction();
        try {
            KeyWordDaoImpl keyWordDao=this.dao;
            keyWordDao.deletionAdapter.handle(this.keyWord);
            keyWordDao.database.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            dao.database.endTransaction();
        }
    }
}
