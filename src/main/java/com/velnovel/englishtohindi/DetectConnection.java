/*
 * Reports whether the device has an active network that is both available and connected, returning
 * false when there is no active network.
 */
package com.velnovel.englishtohindi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DetectConnection {

  public static boolean checkInternetConnection(Context context) {

    ConnectivityManager CManager = (ConnectivityManager) context.
            getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo NInfo = CManager.getActiveNetworkInfo();

    // The null check guards the two later calls, which query the active network again instead of
    // reusing NInfo.
    if (NInfo != null && CManager.getActiveNetworkInfo().isAvailable()
            && CManager.getActiveNetworkInfo().isConnected()) {

      return true;
    } else {

      return false;

    }
  }

}
