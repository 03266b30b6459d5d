package app.data;

import kotlin.Unit;
import java.util.concurrent.Callable;

/**
 * Writes one KeyWord through dao.insertionAdapter, so a conflicting stored row is replaced, not
 * kept.
 */
public class KeyWordInsertTask implements Callable<Object> {
    public final KeyWordDaoImpl dao;
    public final KeyWord keyWord;
    public KeyWordInsertTask(KeyWordDaoImpl imgdao, KeyWord kw){
        this.dao=imgdao;
        this.keyWord=kw;
    }
    @Override
    public Object call() {
        // The finally block runs even if the insert throws, so this call is always paired with the
        // one there.
        dao.database.beginTransaction();
        try {
            KeyWordDaoImpl keyWordDao=this.dao;
            keyWordDao.insertionAdapter.insert(this.keyWord);
            keyWordDao.database.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            dao.database.endTransaction();
        }
    }
}
