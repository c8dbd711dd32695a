/*
 * Test support shared by the test classes. It gives each test an empty database by clearing
 * DbHandler's static instance through reflection. It runs all DAO calls on one worker thread and
 * builds a Numbers row in a single call.
 */
package app.com.openinwhatsapp;

import app.com.openinwhatsapp.Rooms.DaoAccess;
import app.com.openinwhatsapp.Rooms.DbHandler;
import app.com.openinwhatsapp.models.Numbers;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Test helper: a fresh database for each test, and a worker thread, since Room rejects the main
 * thread.
 */
final class TestDb {
    /**
     * A single thread, so a test's DAO calls run in the order they were submitted and never at the
     * same time.
     */
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    static DaoAccess fresh() throws Exception {
        // DbHandler keeps one instance per process; drop it so each test opens its own database.
        Field instance = DbHandler.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // The field is static, so no target object is passed.
        instance.set(null, null);
        return DbHandler.getInstance(RuntimeEnvironment.getApplication()).daoAccess();
    }

    static Numbers row(int id, String number, String name, String message, boolean saveNumber,
                       boolean openinmessage) {
        Numbers row = new Numbers();
        row.setId(id);
        row.setNumber(number);
        row.setName(name);
        row.setMessage(message);
        row.setSaveNumber(saveNumber);
        row.setOpeninmessage(openinmessage);
        return row;
    }
}
