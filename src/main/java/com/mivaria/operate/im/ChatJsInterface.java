/*
 * A bridge object that the chat page calls from JavaScript. Interface methods run on a WebView
 * background thread, so showCompanion moves its work to the UI thread. onCompanionDismiss calls
 * chatJsApi.onCompanionDismiss on the page with no arguments.
 */
package com.mivaria.operate.im;

import android.app.*;
import android.webkit.*;
import com.mivaria.operate.support.component.webview.*;

public class ChatJsInterface {
  final Activity activity;
  final AlWebView webView;
  public ChatJsInterface(Activity activity, AlWebView webView) {
    this.activity = activity;
    this.webView = webView;
  }
  @JavascriptInterface
  public void showCompanion(String content) {
    activity.runOnUiThread(new ChatJsInterface$3(this, activity, content));
  }
  void onCompanionDismiss() { webView.invokeJsMethod("chatJsApi.onCompanionDismiss"); }
}
