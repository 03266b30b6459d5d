/*
 * Deletes the rows matching one Image's originalUrl inside a transaction. If handle throws,
 * setTransactionSuccessful is skipped and endTransaction rolls back; on success call returns
 * Unit.INSTANCE.
 */
package app.data;

import kotlin.Unit;
import java.util.concurrent.Callable;

public class ImageDeleteTask implements Callable<Object>{
    public final ImageDao dao;
    public final Image image;
    public ImageDeleteTask(ImageDao dao, Image image){
        this.dao=dao;
        this.image=image;
    }
    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.deletionAdapter.handle(this.image);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
