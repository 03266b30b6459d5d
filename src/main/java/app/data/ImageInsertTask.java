package app.data;

import kotlin.Unit;
import java.util.concurrent.Callable;

/**
 * Writes one Image through dao.insertionAdapter, with the INSERT OR REPLACE rule that adapter
 * carries.
 */
public class ImageInsertTask implements Callable<Object>{
    public final ImageDao dao;
    public final Image image;
    public ImageInsertTask(ImageDao imgdao,Image imgset){
        this.dao=imgdao;
        this.image=imgset;
    }
    @Override
    public Object call() {
        // The finally block runs even if the insert throws, so this call is always paired with the
        // one there.
        dao.database.beginTransaction();
        try {
            ImageDao imageDao=this.dao;
            imageDao.insertionAdapter.insert(this.image);
            imageDao.database.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            dao.database.endTransaction();
        }
    }
}
