/*
 * Fronts the chant DAO for the rest of the app. Reads run synchronously on the caller's thread,
 * and so do single inserts, while list inserts and updates are posted to background AsyncTasks.
 * One LiveData of all chants is created in the constructor and handed to every caller.
 */
package com.syvitro.hanumanchalisa.database;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

public class Repository {

    private List<Chant> chants;
    private final HanumanChalisaDatabase db;
    private ChantDao chantDao;
    private LiveData<List<Chant>> chantList;
    private Application application;
    public Repository(Application application) {

        db = HanumanChalisaDatabase.getDatabase(application);
        chantDao = db.chantDao();
        // Created once, so all observers of getChantList share the same query and refresh
        // together.
        chantList = chantDao.getChants();
    }

    public LiveData<List<Chant>> getChantList() {
        return chantList;
    }

    public List<Chant> getChants() {
        return db.chantDao().getChantList();
    }
    public Chant getChant(String title) {
        return chantDao.getChant(title);
    }

    public int getChantCount() {
        return chantDao.getChantCount();
    }

    public void insert(Chant chant)
    {
        // The write runs on the caller's thread, so a read straight after sees the row.
        chantDao.insertChant(chant);
    }
    public void insert(List<Chant> chants)
    {
        Chant[] chantsArray = new Chant[chants.size()];
        chantsArray = chants.toArray(chantsArray);
        // Returns before the rows are written, so a read straight after may not see them yet. An
        // empty list still starts a task, which inserts nothing.
        new InsertAsyncTask(chantDao).execute(chantsArray);
    }
    public void update(Chant chant)
    {
        // Also asynchronous; this single Chant is the only one that reaches params[0].
        new UpdateAsync(chantDao).execute(chant);
    }

    private static class InsertAsyncTask extends AsyncTask<Chant, Void, Void> {

        ChantDao chantDao;

        public InsertAsyncTask(ChantDao chantDao){
            this.chantDao = chantDao;
        }

        @Override
        protected Void doInBackground(final Chant... params) {
            if (params == null)
                return null;
            chantDao.insertChant(params);
            return null;
        }
    }

    private static class UpdateAsync extends AsyncTask<Chant, Void, Void> {

        ChantDao chantDao;

        public UpdateAsync(ChantDao chantDao){
            this.chantDao = chantDao;
        }

        @Override
        protected Void doInBackground(final Chant... params) {
            if (params == null)
                return null;
            chantDao.update(params[0]);
            return null;
        }
    }
}
