package com.norrerel.cocolife.data.source.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.norrerel.cocolife.entity.EntityCity;
import com.norrerel.cocolife.entity.EntityRecreationSignin;

/**
 * The app's local database: the weather city table and the meal check-in records. The code queries
 * it on the main thread, so that is allowed.
 */
@Database(entities = {EntityCity.class, EntityRecreationSignin.class}, version = 1)
public abstract class IntelligentPatrolDatabase extends RoomDatabase {
    // volatile, so a thread that reads this outside the lock sees a fully built database and not a
    // partly constructed one.
    private static volatile IntelligentPatrolDatabase instance;

    public abstract EntityFineInspectionPointDao entityFineInspectionPointDao();

    public static IntelligentPatrolDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (IntelligentPatrolDatabase.class) {
                // The second check stops two threads that both saw null from each building a
                // database.
                if (instance == null) {
                    // The application context keeps this process-wide instance from holding on to
                    // the caller's Activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            IntelligentPatrolDatabase.class, "intelligent_patrol.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
