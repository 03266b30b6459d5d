/*
 * Inserts or replaces one KeyWord row inside a transaction. A throw skips
 * setTransactionSuccessful, so endTransaction in the finally block rolls back; otherwise call
 * returns Unit.INSTANCE.
 */
package app.data;

import kotlin.Unit;
import java.util.concurrent.Callable;

public class KeyWordInsertTask implements Callable<Object> {
    public final KeyWordDaoImpl dao;
    public final KeyWord keyWord;
    public KeyWordInsertTask(KeyWordDaoImpl dao, KeyWord keyWord){
        this.dao=dao;
        this.keyWord=keyWord;
    }
    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(this.keyWord);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
