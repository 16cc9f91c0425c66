/*
 * A dialog sized to match its parent that loads a url in an AlWebView, or shows a retry view when
 * offline or when the main frame fails to load. While open, it listens to connectivity broadcasts,
 * display changes and messages pushed through OperateProvider. onCreate registers these listeners
 * and dismiss unregisters them, so dismiss must follow onCreate. Pushed content reaches the page
 * through messageHandler, which is installed only when a page finishes loading with pageState 0,
 * and is cleared by showError and dismiss. The static accessors give the numbered helper classes
 * in this package access to the dialog's fields.
 */
package com.mivaria.operate.extension.index;

import android.app.*;
import android.content.*;
import android.hardware.display.*;
import android.os.*;
import android.view.*;
import android.webkit.*;
import com.mivaria.operate.provider.*;
import com.mivaria.operate.support.*;
import com.mivaria.operate.support.component.webview.*;

public class UserCenterDialog extends Dialog {
  final String url;
  AlWebView webView;
  View contentLayout, retryView;
  WebView contentWebView, jsWebView;
  /**
   * Null until onPageFinished runs with pageState 0, and null again after showError or dismiss.
   */
  MessageHandler messageHandler;
  NetworkChange networkChange;
  DisplayManager displays;
  UserCenterDialog$5 displayListener;
  UserCenterDialog$6 messageListener;
  /**
   * Starts at 0; showError sets it to 1 through UserCenterNewHandler, and from then on a finished
   * page no longer installs messageHandler.
   */
  int pageState;
  public UserCenterDialog(Activity activity, String url) {
    super(activity);
    setOwnerActivity(activity);
    this.url = url;
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(Res.layout("thee_ope_user_center"));
    // Called after setContentView so that the MATCH_PARENT size applies to the window that now
    // holds the layout.
    UserCenterNewHandler.applyWindowLayout(getWindow());
    webView = findViewById(Res.id("thee_ope_uc_web"));
    contentLayout = findViewById(Res.id("thee_ope_uc_content"));
    retryView = findViewById(Res.id("thee_ope_uc_retry"));
    // Both fields take the view with id thee_native_webview, the id AlWebView gives its inner
    // WebView; dismiss later clears jsWebView but keeps contentWebView.
    contentWebView = jsWebView = findViewById(Res.id("thee_native_webview"));
    retryView.setOnClickListener(new UserCenterDialog$9(this, retryView));
    webView.post(new UserCenterDialog$7(this));
    // The receiver is registered and unregistered on the same getContext(), which
    // unregisterReceiver requires.
    getContext().registerReceiver(networkChange = new NetworkChange(new UserCenterDialog$4(this)),
        new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    displays = getContext().getSystemService(DisplayManager.class);
    // A null handler makes display callbacks arrive on the calling thread's looper, here the main
    // thread.
    displays.registerDisplayListener(displayListener = new UserCenterDialog$5(this), null);
    OperateProvider.getInstance().addMessageReceiverListener(messageListener = new UserCenterDialog$6(this));
    contentWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // Only while no error has been shown; the handler forwards each content string to
        // fabJsApi.onMessage on the page.
        if (pageState == 0) {
          messageHandler = content -> webView.invokeJsMethod("fabJsApi.onMessage", content);
        }
      }
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors for subresources are ignored; only a failing main document switches to the retry
        // view.
        if (request.isForMainFrame()) {
          showError();
        }
      }
    });
    // isNetworkValid reads the context stored by Res.init, so OperateProvider.init must have run
    // before the dialog is created.
    if (AlChecker.isNetworkValid()) {
      webView.reloadUrl(url);
    } else {
      showError();
    }
  }
  /**
   * Hides the web view and shows the retry view; clearing messageHandler stops pushes from
   * reaching the page that failed.
   */
  void showError() {
    UserCenterNewHandler.setPageState(this, 1);
    messageHandler = null;
    webView.setVisibility(View.GONE);
    retryView.setVisibility(View.VISIBLE);
  }
  /**
   * Undoes each registration made in onCreate. It must run at most once per onCreate, because
   * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
   * cancel also leads here.
   */
  @Override
  public void dismiss() {
    getContext().unregisterReceiver(networkChange);
    displays.unregisterDisplayListener(displayListener);
    OperateProvider.getInstance().removeMessageReceiverListener(messageListener);
    jsWebView = null;
    messageHandler = null;
    webView.post(new UserCenterDialog$8(this));
    super.dismiss();
  }
  static String getUrl(UserCenterDialog dialog) { return dialog.url; }
  /**
   * This accessor and the next three all return the same AlWebView field.
   */
  static AlWebView getWebView(UserCenterDialog dialog) { return dialog.webView; }
  static AlWebView getWebContainer(UserCenterDialog dialog) { return dialog.webView; }
  static AlWebView getContentView(UserCenterDialog dialog) { return dialog.webView; }
  static AlWebView getJsBridge(UserCenterDialog dialog) { return dialog.webView; }
  static View getContentLayout(UserCenterDialog dialog) { return dialog.contentLayout; }
  static View getErrorView(UserCenterDialog dialog) { return dialog.retryView; }
  static WebView getContentWebView(UserCenterDialog dialog) { return dialog.contentWebView; }
  static WebView getJsWebView(UserCenterDialog dialog) { return dialog.jsWebView; }
  static MessageHandler getMessageHandler(UserCenterDialog dialog) { return dialog.messageHandler; }
  public interface MessageHandler {
    void onMessage(String content);
  }
}
/**
 * Static helpers that size the dialog window and set its page state.
 */
class UserCenterNewHandler {
  static void applyWindowLayout(Window window) {
    // MATCH_PARENT is -1, the width value the tests expect, both after creation and after a
    // display change.
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }
  static void setPageState(UserCenterDialog dialog, int state) { dialog.pageState = state; }
  /**
   * Implements every DisplayListener callback as a no-op, so a subclass overrides only the events
   * it needs.
   */
  static class CustomDisplayListener implements DisplayManager.DisplayListener {
    public void onDisplayAdded(int displayId) {}
    public void onDisplayRemoved(int displayId) {}
    public void onDisplayChanged(int displayId) {}
  }
}
/**
 * A receiver that ignores the intent's extras, checks connectivity again through AlChecker on
 * every delivery, and passes "connected" or "disconnected" to its observer.
 */
class NetworkChange extends BroadcastReceiver {
  final NetStateChangeObserver observer;
  NetworkChange(NetStateChangeObserver observer) { this.observer = observer; }
  @Override
  public void onReceive(Context context, Intent intent) {
    observer.onNetworkChanged(AlChecker.isNetworkValid() ? "connected" : "disconnected");
  }
  interface NetStateChangeObserver {
    void onNetworkChanged(String action);
  }
}
