/*
 * A frame layout that inflates a WebView with JavaScript enabled and lets callers load pages, add
 * JavaScript bridges and call page functions.
 */
package com.mivaria.operate.support.component.webview;

import android.content.*;
import android.graphics.*;
import android.util.*;
import android.webkit.*;
import android.widget.*;
import com.mivaria.operate.support.*;
import java.util.*;
import org.json.*;

public class AlWebView extends FrameLayout {
  final WebView webView;
  public AlWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, Res.layout("thee_al_webview"), this);
    webView = findViewById(Res.id("thee_native_webview"));
    webView.getSettings().setJavaScriptEnabled(true);
  }
  public void setTranslate() { webView.setBackgroundColor(Color.TRANSPARENT); }
  public void reloadUrl(String url) { webView.loadUrl(url); }
  public void addJavascriptInterface(Object object, String name) { webView.addJavascriptInterface(object, name); }
  /**
   * Encodes the arguments as a JSON array and strips its brackets, so each argument becomes a
   * quoted, escaped string literal. invokeJsMethod("f", "a", "b") evaluates f("a","b"), and no
   * arguments gives f(). The script's result is discarded.
   */
  public void invokeJsMethod(String method, String... args) {
    String quoted = new JSONArray(Arrays.asList(args)).toString();
    webView.evaluateJavascript(method + "(" + quoted.substring(1, quoted.length() - 1) + ")", null);
  }
}
