/*
 * Declares the Room data access contract for the chant table: inserts, an update by primary key,
 * whole-table reads as observable LiveData or as a plain list, a lookup by name, and a row count.
 */
package com.syvitro.hanumanchalisa.database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface ChantDao {

    @Insert
    void insertChant(Chant chant);

    @Insert
    void insertChant(Chant... chant);

    @Update
    void update(Chant chant);

    @Query("SELECT * FROM chant")
    LiveData<List<Chant>> getChants();

    @Query("SELECT * FROM chant")
    List<Chant> getChantList();

    @Query("SELECT * FROM chant WHERE name like :name")
    Chant getChant(String name);


    @Query("SELECT COUNT(*) FROM chant")
    int getChantCount();
}
