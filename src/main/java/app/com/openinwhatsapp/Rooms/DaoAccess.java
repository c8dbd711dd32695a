/*
 * Declares the Room access contract for the Numbers table: insert one row, delete one by its key,
 * and load every row as a list.
 */
package app.com.openinwhatsapp.Rooms;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import app.com.openinwhatsapp.models.Numbers;

import java.util.List;

@Dao
public interface DaoAccess {
    @Insert
    public void insertNumbers(Numbers numbers);

    @Delete
    public void deleteNumber(Numbers numbers);



    @Query("select *from Numbers")
public List<Numbers> getNumbers();


}
