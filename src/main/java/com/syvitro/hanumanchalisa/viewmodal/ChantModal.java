/*
 * Holds one Repository built from the Application and forwards chant queries and inserts to it.
 * The LiveData list is fetched once in the constructor and cached. getChantList and getChantCount
 * ask the repository afresh on each call.
 */
package com.syvitro.hanumanchalisa.viewmodal;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.syvitro.hanumanchalisa.database.Chant;
import com.syvitro.hanumanchalisa.database.Repository;

import java.util.List;

public class ChantModal extends AndroidViewModel {

    Repository repository;
    private LiveData<List<Chant>> chants;

    public ChantModal(@NonNull Application application) {

        super(application);

        repository = new Repository(application);
        chants = repository.getChantList();
    }

    public Repository getRepository() {
        return repository;
    }

    public List<Chant> getChantList(){
        return repository.getChants();
    }

    public int getChantCount(){
        return repository.getChantCount();
    }

    public LiveData<List<Chant>> getChants() {
        return chants;
    }

    /**
     * Only swaps the cached reference, so getChants returns the new LiveData from then on.
     */
    public void setChants(LiveData<List<Chant>> chants) {
        this.chants = chants;
    }

    public void insert(List<Chant> chants){
        repository.insert(chants);
    }

    public void insert(Chant item){
        repository.insert(item);
    }
}
