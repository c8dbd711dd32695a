/*
 * Keeps one process-wide Room database named db_chat_open, built lazily, and exposes its Numbers
 * access object.
 */
package app.com.openinwhatsapp.Rooms;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import app.com.openinwhatsapp.models.Numbers;

@Database(entities = {Numbers.class}, version = 1)
public abstract class DbHandler extends RoomDatabase {
    private static volatile DbHandler mInstance;

    public static DbHandler getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DbHandler.class) {
                // The second check under the lock means two racing first callers build only one
                // database; the volatile field makes the finished instance visible to other
                // threads.
                if (mInstance == null) {
                    // With fallbackToDestructiveMigration, a version change that has no migration
                    // drops and recreates the tables, discarding saved rows.
                    mInstance = Room.databaseBuilder(context.getApplicationContext(),
                            DbHandler.class, "db_chat_open")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return mInstance;

    }

    public   abstract DaoAccess daoAccess();


}
