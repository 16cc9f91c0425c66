/*
 * A process-wide singleton that starts the support layer and passes pushed messages on to
 * registered listeners. init stores the application context for Res and builds an
 * OperateProvider$2 for the activity. It also holds the FabController and the host's
 * AppStateCallback, which package code reads through getAppStateCallback.
 */
package com.mivaria.operate.provider;

import android.app.*;
import com.mivaria.operate.extension.fab.*;
import com.mivaria.operate.im.port.api.*;
import com.mivaria.operate.im.port.spi.*;
import com.mivaria.operate.support.*;
import java.util.*;

public class OperateProvider implements OnMessageReceiverListener {
  static final OperateProvider INSTANCE = new OperateProvider();
  final FabController fabController = new FabController();
  /**
   * A plain ArrayList, so a listener added twice is called twice, and a removal drops only the
   * first equal entry.
   */
  final List<OnMessageReceiverListener> listeners = new ArrayList<>();
  AppStateCallback appStateCallback;
  public static OperateProvider getInstance() { return INSTANCE; }
  public void init(Activity act) {
    Res.init(act);
    new OperateProvider$2(this, act);
  }
  public void setAppStateCallback(AppStateCallback callback) { appStateCallback = callback; }
  static AppStateCallback getAppStateCallback(OperateProvider provider) { return provider.appStateCallback; }
  public FabController getFabController() { return fabController; }
  public void addMessageReceiverListener(OnMessageReceiverListener listener) { listeners.add(listener); }
  public void removeMessageReceiverListener(OnMessageReceiverListener listener) { listeners.remove(listener); }
  @Override
  public void onMessageReceived(List<PushResult> list) {
    // Each listener gets the same list object. A listener must not add or remove listeners while
    // it is being called, since ArrayList.forEach then throws ConcurrentModificationException.
    listeners.forEach(listener -> listener.onMessageReceived(list));
  }
  public interface AppStateCallback {
    void onAppBackground();
    void onAppForeground();
  }
}
