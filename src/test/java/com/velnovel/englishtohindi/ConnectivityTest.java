/*
 * Checks the three network tests of the app against a table of network states, set by
 * Screens.network. Each row gives whether a network is present and connected, then the result that
 * Moreapp.isInternetAvailable, MainActivity.isNetworkAvailable and
 * DetectConnection.checkInternetConnection should return.
 */
package com.velnovel.englishtohindi;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    @Test
    public void eachCheckReadsTheActiveNetworkAsItsCodeSays() {
        Screens.network(false, false);
        // Built while offline and only created; the test uses it just for its isInternetAvailable.
        Moreapp moreapp = Robolectric.buildActivity(Moreapp.class).create().get();
        Context context = RuntimeEnvironment.getApplication();
        // present, connected -> Moreapp.isInternetAvailable, MainActivity.isNetworkAvailable, DetectConnection
        boolean[][] cases = {{false, false, false, false, false}, {true, false, true, false, false},
                {true, true, true, true, true}};
        // For example, the row {true, false, true, false, false} has a network that is present but
        // disconnected: Moreapp's check gives true, and the other two give false.
        for (boolean[] c : cases) {
            Screens.network(c[0], c[1]);
            assertEquals(c[2], moreapp.isInternetAvailable());
            assertEquals(c[3], MainActivity.isNetworkAvailable(context));
            assertEquals(c[4], DetectConnection.checkInternetConnection(context));
        }
    }
}
