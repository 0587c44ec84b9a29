/*
 * Robolectric tests of the Moreapp screen against a local MoreAppsServer. Each test starts a
 * server, points Global.Base_url at it, opens the screen and reads the RecyclerView rows. Online,
 * the rows and link taps come from the server's list. A failed reply or offline start shows the
 * three bundled apps, and an item with a missing key cuts the list short.
 */
package com.velnovel.englishtohindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnovel.englishtohindi.model.Global;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import moreappsserver.MoreAppsServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreappTest {
    private Moreapp moreapp;
    private RecyclerView list;

    @Before
    public void startServer() throws Exception {
        // A new server on a free port for each test; lastRequest is cleared so a request from an
        // earlier test cannot end the wait in open.
        Global.Base_url = MoreAppsServer.start(0);
        MoreAppsServer.lastRequest = null;
    }

    /** Opens the screen and waits for the server's answer when online. */
    private void open() throws Exception {
        moreapp = Robolectric.buildActivity(Moreapp.class).setup().get();
        list = moreapp.findViewById(R.id.rc_MoreApps);
        // client is set only when the screen sent a request. The wait ends once the server has the
        // request and the client's pool has no running task, so the reply has been handed to the
        // main looper.
        if (moreapp.client != null) {
            Screens.idleUntil(() -> MoreAppsServer.lastRequest != null
                    && ((ThreadPoolExecutor) moreapp.client.getThreadPool()).getActiveCount() == 0);
        }
        // The RecyclerView makes child views only during layout; without measure and layout,
        // getChildCount stays 0 and rows() is empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text_app_name)).getText().toString());
        }
        return names;
    }

    private void assertTapOpens(int row, String link) {
        list.getChildAt(row).performClick();
        // The started intent's data must be the row's link, exactly.
        assertEquals(link, shadowOf(moreapp).getNextStartedActivity().getDataString());
    }

    @Test
    public void onlineListsTheServersAppsAndATapOpensItsLink() throws Exception {
        open();
        JSONObject request = new JSONObject(MoreAppsServer.lastRequest);
        assertEquals("getMoreApplicationList", request.getString("eventName"));
        // The request carries acc_type and limit as strings, "8" and "200".
        assertEquals("8", request.getString("acc_type"));
        assertEquals("200", request.getString("limit"));
        // The server sends min(200, 3) = 3 items, so all of its apps are listed.
        assertEquals(MoreAppsServer.apps.length(), rows().size());
        assertEquals(MoreAppsServer.apps.getJSONObject(1).getString("app_name"), rows().get(1));
        assertTapOpens(1, MoreAppsServer.apps.getJSONObject(1).getString("app_link"));
    }

    @Test
    public void aReplyOtherThanSuccessListsTheBundledApps() throws Exception {
        // Global fields are static, so the swapped event name is restored in finally; otherwise
        // later tests would send it too.
        String event = Global.eventgetMoreAppList;
        Global.eventgetMoreAppList = Global.eventgetMoreAppList_cat;
        try {
            open();
        } finally {
            Global.eventgetMoreAppList = event;
        }
        assertEquals(Global.eventgetMoreAppList_cat, new JSONObject(MoreAppsServer.lastRequest).getString("eventName"));
        // The server answers "Failed" to this event name, so the three bundled apps show instead.
        assertEquals(3, rows().size());
        assertEquals("English Dictionary", rows().get(1));
    }

    @Test
    public void anItemMissingAKeyStopsTheListAfterTheItemsBeforeIt() throws Exception {
        Object second = MoreAppsServer.apps.get(1);
        // Item 1 keeps only app_name; apps is shared and static, so it is put back in finally.
        MoreAppsServer.apps.put(1, new JSONObject().put("app_name", "No description"));
        try {
            open();
        } finally {
            MoreAppsServer.apps.put(1, second);
        }
        // Only item 0, the item before the incomplete one, makes it into the list.
        assertEquals(1, rows().size());
        assertEquals(MoreAppsServer.apps.getJSONObject(0).getString("app_name"), rows().get(0));
    }

    @Test
    public void offlineListsTheBundledAppsAndATapOpensItsLink() throws Exception {
        Screens.network(false, false);
        open();
        // Still null from @Before, so the offline screen sent no request.
        assertEquals(null, MoreAppsServer.lastRequest);
        assertEquals(3, rows().size());
        assertEquals("English Dictionary", rows().get(1));
        assertTapOpens(1, "https://play.google.com/store/apps/details?id=com.velnovel.englishdictionary");
    }
}
