/*
 * Supplies the concrete schema and wiring for the database. createOpenHelper registers a
 * RoomOpenHelper delegate that creates, drops and validates the Numbers table and passes create
 * and open events on to registered callbacks. The invalidation tracker watches Numbers, and
 * daoAccess lazily builds one shared DaoAccess_Impl. The identity hash written into
 * room_master_table is the same string handed to RoomOpenHelper, which Room uses to check the
 * stored schema.
 */
package app.com.openinwhatsapp.Rooms;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class DbHandler_Impl extends DbHandler {
  private volatile DaoAccess _daoAccess;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must agree with validateMigration and with the binding order in
        // DaoAccess_Impl. AUTOINCREMENT keeps ids from being reused after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Numbers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `name` TEXT, `message` TEXT, `saveNumber` INTEGER NOT NULL, `openinmessage` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"082d23072a68060093b26b12d3c843d5\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only Numbers is dropped; destructive migration drops the tables this way and then runs
        // createAllTables again.
        _db.execSQL("DROP TABLE IF EXISTS `Numbers`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the open database is in place for the tracker setup and the
        // callbacks that follow.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of Numbers: id is the only primary key (position 1), saveNumber and
        // openinmessage are NOT NULL, the text columns are nullable, and the table has no foreign
        // keys or indices.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(6);
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columns.put("number", new TableInfo.Column("number", "TEXT", false, 0));
        _columns.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columns.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columns.put("saveNumber", new TableInfo.Column("saveNumber", "INTEGER", true, 0));
        _columns.put("openinmessage", new TableInfo.Column("openinmessage", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("Numbers", _columns, _foreignKeys, _indices);
        final TableInfo _existingNumbers = TableInfo.read(_db, "Numbers");
        // Any difference from the live table throws, and the message prints both descriptions so
        // the mismatch can be seen.
        if (! _info.equals(_existingNumbers)) {
          throw new IllegalStateException("Migration didn't properly handle Numbers(app.com.openinwhatsapp.models.Numbers).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existingNumbers);
        }
      }
    }, "082d23072a68060093b26b12d3c843d5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The helper comes from the factory in the builder's configuration, and its callback drives
    // the create, open and validate steps above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Numbers");
  }

  @Override
  public DaoAccess daoAccess() {
    // Fast path on the volatile field; the lock is taken only until the first instance exists.
    if (_daoAccess != null) {
      return _daoAccess;
    } else {
      synchronized(this) {
        if(_daoAccess == null) {
          _daoAccess = new DaoAccess_Impl(this);
        }
        return _daoAccess;
      }
    }
  }
}
