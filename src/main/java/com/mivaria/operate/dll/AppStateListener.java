/*
 * Counts started activities across the whole application and raises one background event when the
 * count falls to zero, and one foreground event when it later rises from zero again. The
 * constructor registers the listener with the activity's Application, so only lifecycle events
 * after construction are counted.
 */
package com.mivaria.operate.dll;

import android.app.*;
import android.os.*;

public abstract class AppStateListener implements Application.ActivityLifecycleCallbacks {
  /**
   * Number of activities between onActivityStarted and onActivityStopped; only those two callbacks
   * change it.
   */
  int started;
  /**
   * Set on the first drop to zero and never cleared, so the first start after registration raises
   * no foreground event.
   */
  boolean background;
  public AppStateListener(Activity act) { act.getApplication().registerActivityLifecycleCallbacks(this); }
  public abstract void onAppBackground();
  public abstract void onAppForeground();
  @Override
  public void onActivityStarted(Activity activity) {
    // Example: stopping the only activity (1 to 0) raises background; starting it again (0 to 1,
    // with background true) raises foreground; a second activity starting (1 to 2) raises nothing.
    if (started++ == 0 && background) {
      onAppForeground();
    }
  }
  @Override
  public void onActivityStopped(Activity activity) {
    if (--started == 0) {
      background = true;
      onAppBackground();
    }
  }
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
  public void onActivityResumed(Activity activity) {}
  public void onActivityPaused(Activity activity) {}
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
  public void onActivityDestroyed(Activity activity) {}
}
