/*
 * onCreate takes the server path or the asset path, then always puts the offline adapter on the
 * rc_MoreApps list. On the server path the response comes back after onCreate has returned: items
 * swap in the server adapter, while no items or a failed request fill the offline list from the
 * asset file and refresh it. Each adapter is backed by its own list field, so adding to the list
 * and notifying is what updates the screen. The back key and the toolbar home button both request
 * an interstitial before leaving.
 */
package com.velnovel.englishtohindi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.velnovel.englishtohindi.adapter.Moreapp_nonet_adapter;
import com.velnovel.englishtohindi.adapter.Moreapppage_adapter;
import com.velnovel.englishtohindi.model.Global;
import com.velnovel.englishtohindi.model.ItemObjects;
import com.velnovel.englishtohindi.model.MoreAppModel;
import com.velnovel.englishtohindi.model.Moreapp_nonet;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists other apps, from the server when any network is active, otherwise, or when the server
 * gives none, from assets/appList.json.
 */
public class Moreapp extends AppCompatActivity implements OnMoreMovieClickListener {
    public static final String TAG = "Util";

    /**
     * Server-backed adapter over applist_array; it is put on the list only when the server returns
     * items.
     */
    private Moreapppage_adapter adapter;
    private RecyclerView rc_more_app;

    /**
     * Server items; cleared at the start of each moreapp call and shared with adapter.
     */
    ArrayList<MoreAppModel> applist_array = new ArrayList<>();
    AsyncHttpClient client;
    /**
     * Read only in onFailure, which checks it for null before changing its message.
     */
    ProgressDialog progressDialog;
    /**
     * Request body for the server call; stays null if encoding fails.
     */
    StringEntity entity = null;
    /**
     * onDestroy destroys it only when it is set.
     */
    AdView adView;
    /**
     * Offline items from the asset file, backing mAdapter.
     */
    ArrayList<Moreapp_nonet> moreapp_nonet = new ArrayList<>();


    Moreapp_nonet_adapter mAdapter;
    AdService adService = new AdService();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitypage_moreapp);

        // This check only needs some active network, not a connected one.
        if (isInternetAvailable()) {
            moreapp();
        } else {
            // Filled synchronously before the adapter below is created, so no notify call is
            // needed.
            prepareMovieData();
        }

        RelativeLayout relativeLayout = findViewById(R.id.native_banner_ad_container);
        adService.nativeBannerAds(Moreapp.this, relativeLayout);

        // This adapter is set on the same RecyclerView after moreapp() returns; online, its list
        // is filled only if the server gives no items, and the server adapter replaces it once
        // items arrive. Online, moreapp() has already added the divider decoration.
        mAdapter = new Moreapp_nonet_adapter(this, moreapp_nonet, this);
        RecyclerView recyclerView = findViewById(R.id.rc_MoreApps);
        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation()));
        }
    }

    /**
     * Appends one item per entry of the asset's data array without clearing the list first, so
     * each call adds the entries again.
     */
    private void prepareMovieData() {

        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = readJSONFile();
            // A missing or unparsable file returns null, and an empty array adds nothing.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int index = 0; index < jsonArray.length(); index++) {
                    // An entry missing any of the four keys throws, which ends the loop in the
                    // catch below; entries already added stay.
                    jsonObject = jsonArray.getJSONObject(index);

                    String image = jsonObject.getString("img_link");
                    String apptitle = jsonObject.getString("app_name");
                    String link = jsonObject.getString("app_link");
                    String appdescription = jsonObject.getString("app_desc");

                    Moreapp_nonet item = new Moreapp_nonet(apptitle, image, link, appdescription);
                    moreapp_nonet.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes to the default preferences with apply, which saves in the background.
     */
    private void SaveMoreAppPreferences(String key, String value) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(this).edit();
        preferences.putString(key, value).apply();
    }
    /**
     * Reads appList.json from assets, parses it as an object and returns its "data" array, or null
     * on any read or parse error.
     */
    public JSONArray readJSONFile() {
        String json = null;
        JSONObject jsonObject = null;
        JSONArray arrayResult = null;
        try {
            InputStream is = getAssets().open("appList.json");
            // The buffer is sized by available() and filled with a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            jsonObject = new JSONObject(json);
            // A missing "data" key throws JSONException, so the method returns null.
            arrayResult = jsonObject.getJSONArray("data");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return arrayResult;
    }

    /**
     * Resets the server list, sets the RecyclerView's layout manager and divider, builds the JSON
     * request and posts it; results are handled in the response callbacks.
     */
    public void moreapp() {

        applist_array.clear();    // Clear the ArrayList

        adapter = new Moreapppage_adapter(Moreapp.this, applist_array);
        rc_more_app = findViewById(R.id.rc_MoreApps);
        rc_more_app.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(Moreapp.this);
        rc_more_app.setLayoutManager(layoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(rc_more_app.getContext(), layoutManager.getOrientation());
        // Because this divider is added first, onCreate adds its own only when the list has none.
        rc_more_app.addItemDecoration(mDividerItemDecoration);

        JSONObject param = new JSONObject();

        try {
            // Request fields use keys from Global; the account type and limit are sent as strings.
            param.put(Global.eventName, Global.eventgetMoreAppList);
            param.put(Global.eventAccType, "8");
            param.put(Global.eventLimit, "200");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            entity = new StringEntity(param.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Log.e("param feeds", param.toString() + " - ");

        client = new AsyncHttpClient();
        // Timeout is in milliseconds, so 30000 allows 30 seconds.
        client.setTimeout(30000);
        client.setMaxConnections(6);

        // post returns at once; its callbacks run after onCreate has assigned mAdapter, which both
        // callbacks use.
        client.post(Moreapp.this, Global.Base_url, entity, "application/json", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A status of 0 or a null body means no response was received.
                if ((responseString == null || statusCode == 0) && progressDialog != null) {
                    progressDialog.setMessage("Please Check Internet Connection...");
                }
                // Falls back to the bundled list.
                prepareMovieData();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Any other success status, or a null body, leaves both lists unchanged.
                if (statusCode == 200 && responseString != null) {
                    try {
                        JSONObject job = new JSONObject(responseString);
                        // Items are read only when the trimmed status equals
                        // Global.statusvalsuccess; otherwise the list stays empty and the asset
                        // list is used below.
                        if (job.getString(Global.status).trim().equals(Global.statusvalsuccess)) {
                            JSONArray allmoreapplist = job.getJSONArray("data");

                            for (int m = 0; m < allmoreapplist.length(); m++) {
                                JSONObject jobmorelist = allmoreapplist.getJSONObject(m);

                                MoreAppModel moreAppModel = new MoreAppModel();

                                // All four fields are trimmed; a missing key throws, ending the
                                // loop while earlier items stay in the list.
                                moreAppModel.setTitle(jobmorelist.getString(Global.Tag_App_title).trim());
                                moreAppModel.setDescription(jobmorelist.getString(Global.Tag_App_description).trim());
                                moreAppModel.setAppicon(jobmorelist.getString(Global.Tag_App_image).trim());
                                moreAppModel.setLink(jobmorelist.getString(Global.Tag_App_link).trim());
                                applist_array.add(moreAppModel);

                            }

                        }
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }

                    // With no items the RecyclerView keeps the offline adapter set in
                    // onCreate, filled from the bundled list. Runs even after a parse error, so
                    // any partial items are shown.
                    if (applist_array.size() > 0) {
                        // Swaps in the server adapter; the layout manager and divider set in
                        // moreapp stay in place.
                        rc_more_app.setAdapter(adapter);
                    } else {
                        prepareMovieData();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Notified even when it is not attached to the list.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Any non-null active network counts, even one that is not yet connected.
     */
    public boolean isInternetAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        return conMgr.getActiveNetworkInfo() != null;
    }

    /**
     * Returns a new empty list on each call.
     */
    private List<ItemObjects> getListItemData() {
        List<ItemObjects> listViewItems = new ArrayList<ItemObjects>();

        return listViewItems;
    }
    @Override
    protected void onDestroy() {

        // Destroyed only when set, hence the null check.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes through onBackPressed so the toolbar button also requests the interstitial.
                onBackPressed();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Opens the item's link in whatever app handles ACTION_VIEW; this activity is passed to the
     * offline adapter as its third argument.
     */
    @Override
    public void OnMoreClickWithMovie(ItemObjects movie) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(movie.getLink())));
    }
    @Override
    public void onBackPressed() {
        // Requests the interstitial first, then lets the superclass finish this screen.
        adService.createIntertitial(Moreapp.this);
        super.onBackPressed();
    }


}
