package app.data;

import kotlin.Unit;
import java.util.concurrent.Callable;

/**
 * Deletes every row whose originalUrl equals image.originalUrl. The other fields of image play no
 * part.
 */
public class ImageDeleteTask implements Callable<Object>{
    public final ImageDao dao;
    public final Image image;
    public ImageDeleteTask(ImageDao imgdao,Image imgset){
        this.dao=imgdao;
        this.image=imgset;
    }
    @Override
    public Object call() {
        // The finally block runs even if the delete throws, so this call is always paired with the
        // one there.
        dao.database.beginTransaction();
        try {
            ImageDao imageDao=this.dao;
            imageDao.deletionAdapter.handle(this.image);
            imageDao.database.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            dao.database.endTransaction();
        }
    }
}
