/*
 * Starts the activity that the manifest names as launcher under Robolectric, with a local
 * MoreAppsServer behind Global.Base_url. It runs the posted work and prints every visible text of
 * the screen's view tree.
 */
package com.velnovel.englishtohindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnovel.englishtohindi.model.Global;

import moreappsserver.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, under Robolectric, and prints the texts that its start
 * screen shows. No test: run it with mvn -q test -Dtest=Start (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Global.Base_url = MoreAppsServer.start(0);
        Context app = RuntimeEnvironment.getApplication();
        // Comes from the manifest's launcher entry, so the printed screen follows the manifest,
        // not a class named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails fast if the launcher class is not an Activity.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Runs posted work, such as ad loads, so their views are in the tree before printing.
        Screens.idle();
        System.out.println("Started " + launch.getComponent().getShortClassName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when the view or an ancestor is hidden, so hidden texts are skipped.
        // Buttons and the placeholder AdView are TextViews, so their texts print too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
