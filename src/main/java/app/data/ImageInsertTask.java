package app.data;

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
        dao.database.c();
        try {
            ImageDao imageDao=this.dao;
            imageDao.insertionAdapter.a(this.image);
            imageDao.database.n();
            i.k unit = i.k.a;
            return unit;
        } finally {
            dao.database.e();
        }
    }
}
