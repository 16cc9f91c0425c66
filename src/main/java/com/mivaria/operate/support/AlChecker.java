/*
 * Checks whether an activity can still show UI, and whether the device has a connected active
 * network; the network check reads Res.context and so needs Res.init first.
 */
package com.mivaria.operate.support;

import android.app.*;
import android.net.*;

public class AlChecker {
  public static boolean isActivityValid(Activity activity) {
    return !activity.isFinishing() && !activity.isDestroyed();
  }
  public static boolean isNetworkValid() {
    NetworkInfo info = Res.context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
    // No active network gives null, which counts as offline.
    return info != null && info.isConnected();
  }
}
