/*
 * Drives the real launcher screen under Robolectric on an empty database. Rows are saved on the
 * worker and the activity is started. The test then waits for the background loader to attach its
 * adapter, and lays the list out at a fixed size so that row views exist. Tests read those row
 * views, click their buttons, and check the started intent or the stored rows.
 */
package app.com.openinwhatsapp;

import static android.os.Looper.getMainLooper;
import static app.com.openinwhatsapp.TestDb.WORKER;
import static app.com.openinwhatsapp.TestDb.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.com.openinwhatsapp.Rooms.DaoAccess;
import app.com.openinwhatsapp.models.Numbers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private DaoAccess dao;

    @Before
    public void freshDatabase() throws Exception {
        dao = TestDb.fresh();
    }

    /** Saves the rows, starts the launcher screen, waits for its loader and lays the list out. */
    private RecyclerView start(Numbers... rows) throws Exception {
        for (Numbers row : rows) {
            WORKER.submit(() -> dao.insertNumbers(row)).get();
        }
        // setup() runs onCreate, start and resume, but the adapter is only set later by the
        // activity's loader thread.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Polls up to 500 times, 10 ms apart, for about five seconds in all. Each idle() runs any
        // queued runOnUiThread callback, including the one that sets the adapter.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull("the loader never set the adapter", list.getAdapter());
        // Without a measure and layout pass the RecyclerView creates no children, and getChildAt
        // would return null.
        layOut(list);
        return list;
    }

    /**
     * Uses a fixed 1080 by 1920 pixel size, big enough that both rows of the two-row tests are
     * laid out as children.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startListsEverySavedNumber() throws Exception {
        RecyclerView list = start(row(0, "1", "Ann", "a", false, false),
                row(0, "2", "Bob", "b", false, false));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void startWithNothingSavedShowsEmptyList() throws Exception {
        RecyclerView list = start();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void rowShowsNameNumberMessageAndId() throws Exception {
        View row = start(row(0, "911234", "Ann", "hi", false, false)).getChildAt(0);
        assertEquals("Ann", text(row, R.id.name));
        assertEquals("911234", text(row, R.id.number));
        assertEquals("hi", text(row, R.id.message));
        assertEquals("1", text(row, R.id.id));
    }

    @Test
    public void callOpensChatLinkWithEncodedMessage() throws Exception {
        RecyclerView list = start(row(0, "911234", "Ann", "hi & bye", false, false));
        list.getChildAt(0).findViewById(R.id.call).performClick();

        // The click must have started a view intent. Its message is percent-encoded, so a space
        // becomes %20 and & becomes %26.
        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=911234&text=hi%20%26%20bye",
                started.getDataString());
    }

    @Test
    public void deleteTakesRowOutAtOnceAndFromDatabase() throws Exception {
        RecyclerView list = start(row(0, "1", "Ann", "a", false, false),
                row(0, "2", "Bob", "b", false, false));
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // Lays the list out again so the remaining row is rebound, and the first child now shows
        // Bob.
        layOut(list);
        assertEquals("Bob", text(list.getChildAt(0), R.id.name));

        // The database delete finishes later than the on-screen removal, so this polls for up to
        // about five seconds until one row is left. Then that row must be Bob, with id 2.
        for (int i = 0; i < 500 && WORKER.submit(dao::getNumbers).get().size() > 1; i++) {
            Thread.sleep(10);
        }
        assertEquals(2, WORKER.submit(dao::getNumbers).get().get(0).getId());
    }
}
