/*
 * Room entity for the chant table: one row per mantra, with its title, a total count, a current
 * count, a type and three free text columns. Room reads and writes each field through its getter
 * and setter pair.
 */
package com.syvitro.hanumanchalisa.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One mantra with its counts. The title is stored in the column name.
 */
@Entity(tableName = "chant")
public class Chant {
    /**
     * With autoGenerate, an id of 0 on insert counts as unset and Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "name")
    private String title;
    /**
     * Without ColumnInfo, this field and the ones below map to columns named after the fields
     * themselves.
     */
    private int totalCount;
    private String type;
    private int currentCount;
    private String column1;
    private String column2;
    private String column3;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public String getColumn1() {
        return column1;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getColumn2() {
        return column2;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public String getColumn3() {
        return column3;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }
}
