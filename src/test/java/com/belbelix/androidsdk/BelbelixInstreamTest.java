package com.belbelix.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.AppServers;
import stubs.server.StubServer;

/**
 * F2: the in-stream adapters put the stand-in's ads into a 20-row list at start + k·(freq+1); the
 * placement's configuration from the ad server (read under the placement's name) sets start 2 and
 * frequency 3.
 */
@RunWith(RobolectricTestRunner.class)
public class BelbelixInstreamTest {
    private static final List<Integer> AD_ROWS = Arrays.asList(2, 6, 10, 14, 18, 22);

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServers.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listAndRecyclerAdaptersPlaceAdsAtStartPlusMultiplesOfFrequencyPlusOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            rows.add("Row " + i);
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // Tall enough for every row, so the lists ask for all of them as they would while scrolling.
        activity.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20000));

        BelbelixInstream instream = new BelbelixInstream(
                new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows), activity, "app-key-1", "instream_feed");
        ListView listView = new ListView(activity);
        listView.setAdapter(instream);
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10000));

        // 20 rows and the ads at 2, 6, 10, 14, 18 and 22 (the last one between rows 16 and 17).
        StandIn.until(20, () -> instream.getCount() == 26);
        for (int position = 0; position < 26; position++) {
            assertEquals("row " + position, AD_ROWS.contains(position), instream.instreamController.isAdSlot(position));
        }
        assertEquals("Row 1", instream.getItem(1));
        assertEquals("Row 2", instream.getItem(3));
        assertEquals("Row 19", instream.getItem(25));
        StandIn.until(20, () -> listView.getChildCount() == 26);
        InstreamDynamicView.InstreamViewHolder ad = (InstreamDynamicView.InstreamViewHolder) listView.getChildAt(2).getTag();
        assertTrue(ad.title.getText().toString().startsWith("Feed app "));
        assertEquals("Row 2", ((TextView) listView.getChildAt(3)).getText().toString());

        final List<String> bound = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> user = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
                bound.add(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        BelbelixInstreamRecyclerView recyclerAdapter = new BelbelixInstreamRecyclerView(user, activity, "app-key-1", "instream_feed");
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(recyclerAdapter);
        content.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10000));

        StandIn.until(20, () -> recyclerAdapter.getItemCount() == 26 && recyclerView.getChildCount() == 26);
        for (int position = 0; position < 26; position++) {
            assertEquals("recycler row " + position, AD_ROWS.contains(position),
                    recyclerAdapter.instreamController.isAdSlot(position));
        }
        assertTrue(bound.containsAll(rows));
    }
}
