/*
 * Window helpers that hide the navigation bar in sticky immersive mode and show short toasts.
 */
package com.mivaria.operate.support;

import android.app.*;
import android.view.*;
import android.widget.*;

public class ActivityExt {
  public static void expandVirtualNavigation(Activity activity) { expandVirtualNavigation(activity.getWindow()); }
  public static void expandVirtualNavigation(Window window) {
    View decor = window.getDecorView();
    // The flags are ORed into the current ones, so other visibility flags already set stay set.
    decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }
  /**
   * Uses the application context stored by Res.init, so Res.init must have run first.
   */
  public static void toast(int resId) { Toast.makeText(Res.context, resId, Toast.LENGTH_SHORT).show(); }
}
