/*
 * Deletes the rows matching one KeyWord's keyWord inside a transaction. If handle throws,
 * setTransactionSuccessful is skipped and endTransaction rolls back; otherwise call returns
 * Unit.INSTANCE.
 */
package app.data;

import kotlin.Unit;
import java.util.concurrent.Callable;

public class KeyWordDeleteTask implements Callable<Object> {
    public final KeyWordDaoImpl dao;
    public final KeyWord keyWord;
    public KeyWordDeleteTask(KeyWordDaoImpl dao, KeyWord keyWord){
        this.dao=dao;
        this.keyWord=keyWord;
    }
    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.deletionAdapter.handle(this.keyWord);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
