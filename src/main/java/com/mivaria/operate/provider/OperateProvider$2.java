/*
 * Forwards the app's background and foreground transitions, as detected by the base listener for
 * the given activity, to the callback registered on the provider.
 */
package com.mivaria.operate.provider;

import android.app.Activity;

import com.mivaria.operate.dll.AppStateListener;

class OperateProvider$2 extends AppStateListener {
  public final OperateProvider provider;

  public OperateProvider$2(OperateProvider provider, Activity act) {
    super(act);
    this.provider = provider;
  }
  
  @Override
  public void onAppBackground() {
    // When no callback is registered, the transition is dropped. The getter is read twice, so the
    // callback has to stay set between the two reads.
    if (OperateProvider.getAppStateCallback(this.provider) != null) {
      OperateProvider.getAppStateCallback(this.provider).onAppBackground();
    }
  }
  
  @Override
  public void onAppForeground() {
    if (OperateProvider.getAppStateCallback(this.provider) != null) {
      OperateProvider.getAppStateCallback(this.provider).onAppForeground();
    }
  }
}
