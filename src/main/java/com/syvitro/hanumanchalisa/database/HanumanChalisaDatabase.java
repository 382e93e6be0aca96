/*
 * Declares the Room database that holds the single Chant entity at schema version 1, and hands out
 * one shared instance through getDatabase. Callers get the DAO from that instance through
 * chantDao.
 */
package com.syvitro.hanumanchalisa.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

@Database(entities = {Chant.class}, version = 1, exportSchema = false)
public abstract class HanumanChalisaDatabase extends RoomDatabase {


    // Room's implementation returns one DAO per database instance, created on the first call.
    public abstract  ChantDao chantDao();
    private static RoomDatabase.Callback sRoomDatabaseCallback =
            new RoomDatabase.Callback(){

                @Override
                public void onOpen (@NonNull SupportSQLiteDatabase db){
                    super.onOpen(db);
                    new PopulateDbAsync(DATABASE_INSTANCE).execute();
                }
            };

    public static HanumanChalisaDatabase DATABASE_INSTANCE;

    // Double-checked locking builds the database at most once per process. The application context
    // is passed so the instance does not keep an Activity alive, and allowMainThreadQueries lets
    // DAO calls run on the UI thread without Room throwing.
    static HanumanChalisaDatabase getDatabase(final Context context) {
        if (DATABASE_INSTANCE == null) {
            synchronized (HanumanChalisaDatabase.class) {
                if (DATABASE_INSTANCE == null) {
                    DATABASE_INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            HanumanChalisaDatabase.class, "hanumanchalisa")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return  DATABASE_INSTANCE;
    }


    private static class PopulateDbAsync extends AsyncTask<Void, Void, Void> {

        private final ChantDao mDao;

        PopulateDbAsync(HanumanChalisaDatabase db) {
            mDao = db.chantDao();
        }

        @Override
        protected Void doInBackground(final Void... params) {
            return null;
        }
    }
}
