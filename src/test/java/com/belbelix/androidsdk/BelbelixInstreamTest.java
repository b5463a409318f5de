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

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.AppServers;
import stubs.server.StubServer;

/**
 * The in-stream adapters put the stand-in's ads into a 20-row list at start + k·(freq+1); the
 * placement's configuration from the ad server (read under the placement's name) sets start 2 and
 * frequency 3. No ad stands twice in a list: the stand-in holds five feed ads and answers each
 * request with the first ones, so the first request (four, the default, while the configuration is
 * unknown, else five) fills the first slots; later answers repeat ads the list holds and leave the
 * last slots to user rows.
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

        // 20 rows and the ads feed-1, feed-2, ... at 2, 6, 10, ...
        settled(instream.instreamController, () -> listView.getChildCount() == instream.getCount());
        assertEquals(20 + assertAds(instream.instreamController), instream.getCount());
        assertEquals("Row 1", instream.getItem(1));
        assertEquals("Row 2", instream.getItem(3));
        assertEquals("Row 19", instream.getItem(instream.getCount() - 1));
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

        settled(recyclerAdapter.instreamController,
                () -> recyclerView.getChildCount() == recyclerAdapter.getItemCount());
        assertEquals(20 + assertAds(recyclerAdapter.instreamController), recyclerAdapter.getItemCount());
        assertTrue(bound.containsAll(rows));
    }

    /** Runs the looper for a second at least, until the rows are laid out and no ad request is open. */
    private static void settled(BelbelixInstreamController controller, BooleanSupplier laidOut) throws Exception {
        int[] steps = {0};
        StandIn.until(20, () -> ++steps[0] > 50 && laidOut.getAsBoolean()
                && controller.status != BaseController.Status.LOADING);
    }

    /** The first slots of AD_ROWS, four at least, hold feed-1, feed-2, ..., each once; returns their number. */
    private static int assertAds(BelbelixInstreamController controller) {
        List<Integer> positions = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int position = 0; position < 26; position++) {
            if (controller.isAdSlot(position)) {
                positions.add(position);
                ids.add(controller.nativeAdMap.get(position).getId());
            }
        }
        assertTrue(ids.toString(), ids.size() >= 4);
        assertEquals(AD_ROWS.subList(0, ids.size()), positions);
        List<String> feeds = new ArrayList<>();
        for (int i = 1; i <= ids.size(); i++) {
            feeds.add("feed-" + i);
        }
        assertEquals(feeds, ids);
        return ids.size();
    }

    @Test
    public void noAdIsPlacedBeforeAStartLargerThanTheStep() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BelbelixInstream instream = new BelbelixInstream(new ArrayAdapter<>(activity,
                android.R.layout.simple_list_item_1, Arrays.asList("Row 0", "Row 1", "Row 2")), activity, "app-key-1", "instream_late");
        instream.setFrequency(6, 4);
        instream.instreamController.nativeAdPool.add(new BaseModel(new JSONObject("{\"id\":\"ad-1\"}"), "req-1"));
        assertEquals(0, instream.getItemViewType(1));
        assertEquals("Row 2", instream.getItem(2));
    }

    @Test
    public void aRangeChangeOfTheUserAdapterReachesTheRecyclerAdapter() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView.Adapter<RecyclerView.ViewHolder> user = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        };
        BelbelixInstreamRecyclerView recyclerAdapter = new BelbelixInstreamRecyclerView(user, activity, "app-key-1", "instream_late");
        final int[] changes = {0};
        recyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        user.notifyItemInserted(2);
        assertEquals(1, changes[0]);
    }
}
