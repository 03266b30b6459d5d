/*
 * Inserts or replaces one Image row inside a transaction. A throw skips setTransactionSuccessful,
 * so endTransaction in the finally block rolls back; on success call returns Unit.INSTANCE.
 */
package app.data;

import kotlin.Unit;
import java.util.concurrent.Callable;

public class ImageInsertTask implements Callable<Object>{
    public final ImageDao dao;
    public final Image image;
    public ImageInsertTask(ImageDao dao, Image image){
        this.dao=dao;
        this.image=image;
    }
    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(this.image);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
