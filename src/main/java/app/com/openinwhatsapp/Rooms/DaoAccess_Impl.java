/*
 * Implements the Numbers access contract on a RoomDatabase. The constructor builds two statement
 * adapters once, and later calls reuse them. Insert and delete each run in their own transaction.
 * The read maps each cursor row into a new Numbers object. The two booleans are stored as 0/1
 * integers and read back the same way, so saveNumber and openinmessage round-trip through INTEGER
 * columns.
 */
package app.com.openinwhatsapp.Rooms;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import app.com.openinwhatsapp.models.Numbers;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DaoAccess_Impl implements DaoAccess {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNumbers;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNumbers;

  public DaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a Numbers object to the six placeholders in column order. The id goes through
    // nullif(?, 0), so an id of 0 becomes NULL and SQLite assigns the next autoincrement key. A
    // nonzero id is inserted as given, and a duplicate aborts the insert.
    this.__insertionAdapterOfNumbers = new EntityInsertionAdapter<Numbers>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Numbers`(`id`,`number`,`name`,`message`,`saveNumber`,`openinmessage`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Numbers value) {
        stmt.bindLong(1, value.getId());
        // Nullable TEXT columns need bindNull when the field is null.
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        final int _tmp;
        // true is stored as 1 and false as 0, which matches the NOT NULL INTEGER column and the !=
        // 0 test in getNumbers.
        _tmp = value.isSaveNumber() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOpeninmessage() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // Deletion matches on id alone, so the object's other fields are ignored; an id with no row
    // deletes nothing.
    this.__deletionAdapterOfNumbers = new EntityDeletionOrUpdateAdapter<Numbers>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Numbers` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Numbers value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertNumbers(Numbers numbers) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNumbers.insert(numbers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNumber(Numbers numbers) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNumbers.handle(numbers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Numbers> getNumbers() {
    final String _sql = "select *from Numbers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once before the loop, and a missing column throws at once.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfSaveNumber = _cursor.getColumnIndexOrThrow("saveNumber");
      final int _cursorIndexOfOpeninmessage = _cursor.getColumnIndexOrThrow("openinmessage");
      // An empty table yields an empty list, not null.
      final List<Numbers> _result = new ArrayList<Numbers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Numbers _item;
        _item = new Numbers();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final boolean _tmpSaveNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSaveNumber);
        _tmpSaveNumber = _tmp != 0;
        _item.setSaveNumber(_tmpSaveNumber);
        final boolean _tmpOpeninmessage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOpeninmessage);
        _tmpOpeninmessage = _tmp_1 != 0;
        _item.setOpeninmessage(_tmpOpeninmessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
