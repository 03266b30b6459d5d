/*
 * Provides one shared Room database, stored in a file named "image-db", created on the first
 * getInstance call and reused afterwards. buildDatabase puts together a DatabaseConfiguration,
 * loads the generated subclass by deriving its class name from this class's name, then hands it
 * the configuration through init. Callers reach the tables through the keyword and image DAO
 * accessors, which that subclass implements.
 */
package ace.jun.imagesearch.data;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.data.ImageStore;
import app.data.KeyWordDao;

import java.util.concurrent.Executor;

public abstract class ImageDatabase extends RoomDatabase {
    /**
     * Volatile, so a thread that reads it outside the lock in getInstance sees a fully built
     * database and never a partly built one.
     */
    public static volatile ImageDatabase instance;
    public static final ImageDatabase.Companion Companion = new ImageDatabase.Companion();

    public abstract KeyWordDao keywordDao();

    public abstract ImageStore imageDao();

    public static final class Companion {

        /**
         * Double-checked locking: the unlocked read avoids taking the lock once the database
         * exists, and the second read inside the lock stops two threads that both saw null from
         * each building a database.
         */
        public final ImageDatabase getInstance(Context context) {
            // if the instance is not null, return it, otherwise create a new instance
            ImageDatabase instance = ImageDatabase.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = ImageDatabase.instance;
                    if (instance == null) {
                        instance = ImageDatabase.instance = ImageDatabase.Companion.buildDatabase(context);
                    }
                }
            }
            return instance;
        }

        public final ImageDatabase buildDatabase(Context context) {
            if ("image-db".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
            // The container is empty, so no migrations are registered.
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            // The same IO thread executor is passed twice to the configuration.
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, "image-db", factory, migrationContainer, null, false,
                    resolve(journalMode, context), ioExecutor, ioExecutor, false, true, false, null, null, null);
            // the generated implementation is looked up by its class name
            String packageName = ImageDatabase.class.getPackage().getName();
            String canonicalName = ImageDatabase.class.getCanonicalName();
            // Example: package "ace.jun.imagesearch.data" and canonical name
            // "ace.jun.imagesearch.data.ImageDatabase" give "ImageDatabase", and then
            // "ImageDatabase_Impl". A nested class such as Outer.Inner would become
            // Outer_Inner_Impl.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object impl;
            try {
                // newInstance needs an accessible no-argument constructor, and each reflective
                // failure is rethrown unchecked with the class name.
                impl = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for " + ImageDatabase.class.getCanonicalName()
                        + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor" + ImageDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of " + ImageDatabase.class.getCanonicalName());
            }
            RoomDatabase database = (RoomDatabase) impl;
            // init passes the configuration to the subclass, which builds its open helper and
            // invalidation tracker, so it has to run before any DAO is used.
            database.init(configuration);
            return (ImageDatabase) database;
        }

        // AUTOMATIC picks write-ahead logging unless the device has little memory, as Room does.
        private static RoomDatabase.JournalMode resolve(RoomDatabase.JournalMode mode, Context context) {
            // Any explicit mode is returned unchanged, but buildDatabase only ever passes
            // AUTOMATIC.
            if (mode != RoomDatabase.JournalMode.AUTOMATIC) {
                return mode;
            }
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // If the system service is unavailable, the result is TRUNCATE rather than write-ahead
            // logging.
            return manager != null && !manager.isLowRamDevice()
                    ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
        }
    }
}
