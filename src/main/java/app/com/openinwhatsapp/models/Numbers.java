/*
 * Room entity for one saved number, with its contact name, a prepared message and two flags. Room
 * reads and fills each private column through the matching getter and setter.
 */
package app.com.openinwhatsapp.models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A saved number: one row of the Numbers table.
 */
@Entity
public class Numbers {
    /**
     * When the id is left at 0, SQLite assigns the next key on insert, so the tests get 1 and then
     * 2. Any other id is stored as given, and reusing one aborts the insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String number;
    private String name;
    private String message;
    private boolean saveNumber;
    private boolean openinmessage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSaveNumber() {
        return saveNumber;
    }

    public void setSaveNumber(boolean saveNumber) {
        this.saveNumber = saveNumber;
    }

    public boolean isOpeninmessage() {
        return openinmessage;
    }

    public void setOpeninmessage(boolean openinmessage) {
        this.openinmessage = openinmessage;
    }
}
