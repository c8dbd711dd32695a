/*
 * Builds the launcher screen in code as one vertical RecyclerView, then reads every saved number
 * on a background thread. Once back on the UI thread it attaches a NumberAdapter over those rows.
 * Until that read finishes, the list has no adapter and shows nothing.
 */
package app.com.openinwhatsapp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.com.openinwhatsapp.Rooms.DbHandler;
import app.com.openinwhatsapp.adapters.NumberAdapter;
import app.com.openinwhatsapp.models.Numbers;

import java.util.List;

/**
 * The launcher screen: lists every saved number.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        // Room rejects database access on the main thread, so the rows are read on a worker thread.
        new Thread(() -> {
            List<Numbers> numbers = DbHandler.getInstance(this).daoAccess().getNumbers();
            // The adapter has to be set on the UI thread, because views may only be touched there.
            runOnUiThread(() -> recyclerView.setAdapter(new NumberAdapter(numbers, this)));
        }).start();
    }
}
