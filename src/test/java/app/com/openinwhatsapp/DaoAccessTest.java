/*
 * Checks the Room access object against an empty database in each test. Inserted rows must come
 * back with every field and with generated ids, in insertion order. An empty table must give an
 * empty list. A duplicate id must fail and leave the stored row untouched. Delete must match on id
 * alone. Every call runs on the shared worker and waits on get(), so DAO failures reach the test
 * as ExecutionException.
 */
package app.com.openinwhatsapp;

import static app.com.openinwhatsapp.TestDb.WORKER;
import static app.com.openinwhatsapp.TestDb.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import app.com.openinwhatsapp.Rooms.DaoAccess;
import app.com.openinwhatsapp.models.Numbers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class DaoAccessTest {
    private DaoAccess dao;

    @Before
    public void freshDatabase() throws Exception {
        dao = TestDb.fresh();
    }

    /**
     * Reads all rows on the worker thread and blocks until they arrive.
     */
    private List<Numbers> saved() throws Exception {
        return WORKER.submit(dao::getNumbers).get();
    }

    @Test
    public void rowsSavedWithIdZeroComeBackWithNextIdsAndAllFields() throws Exception {
        // Id 0 asks for a generated key, so Ann gets 1 and Bob gets 2. Bob's null message checks
        // that a null column survives the round trip.
        WORKER.submit(() -> dao.insertNumbers(row(0, "911234", "Ann", "hi", true, false))).get();
        WORKER.submit(() -> dao.insertNumbers(row(0, "922", "Bob", null, false, true))).get();

        List<Numbers> saved = saved();
        assertEquals(2, saved.size());
        Numbers ann = saved.get(0);
        assertEquals(1, ann.getId());
        assertEquals("911234", ann.getNumber());
        assertEquals("Ann", ann.getName());
        assertEquals("hi", ann.getMessage());
        assertTrue(ann.isSaveNumber());
        assertFalse(ann.isOpeninmessage());
        Numbers bob = saved.get(1);
        assertEquals(2, bob.getId());
        assertNull(bob.getMessage());
        assertFalse(bob.isSaveNumber());
        assertTrue(bob.isOpeninmessage());
    }

    @Test
    public void emptyTableGivesEmptyList() throws Exception {
        assertTrue(saved().isEmpty());
    }

    @Test
    public void insertWithUsedIdAbortsAndStoresNothing() throws Exception {
        WORKER.submit(() -> dao.insertNumbers(row(5, "1", "Ann", "a", false, false))).get();
        try {
            WORKER.submit(() -> dao.insertNumbers(row(5, "2", "Bob", "b", false, false))).get();
            // Reached only if the second insert succeeded, which would mean the id constraint was
            // not enforced.
            fail("second insert with id 5 was stored");
        } catch (ExecutionException expected) {
            // get() wraps the worker's exception, so the SQLite constraint error is its cause.
            assertTrue(expected.getCause() instanceof SQLiteConstraintException);
        }

        // The failed insert must leave Ann's row untouched: still one row, with id 5 and name Ann.
        List<Numbers> saved = saved();
        assertEquals(1, saved.size());
        assertEquals(5, saved.get(0).getId());
        assertEquals("Ann", saved.get(0).getName());
    }

    @Test
    public void deleteRemovesOnlyTheRowWithThatId() throws Exception {
        WORKER.submit(() -> dao.insertNumbers(row(0, "1", "Ann", "a", false, false))).get();
        WORKER.submit(() -> dao.insertNumbers(row(0, "2", "Bob", "b", false, false))).get();

        // Only the id matches; the other fields differ from the stored row.
        WORKER.submit(() -> dao.deleteNumber(row(1, "9", "Other", null, true, true))).get();

        List<Numbers> saved = saved();
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).getId());
    }
}
