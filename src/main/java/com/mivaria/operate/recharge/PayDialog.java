/*
 * A cashier dialog that loads a payment page in an AlWebView and exposes PayNativeApi to it as
 * payNativeApi. The page calls pay with order JSON and two callback names, and the work runs on
 * the UI thread in PayDialog$PayNativeApi$2. Results return through tell, which calls the named
 * JavaScript function. The order and the last result live in a static PayContext shared by every
 * dialog. queryPayStatus asks the order's channel for its status behind a progress dialog, and the
 * querying flag keeps a second query from starting.
 */
package com.mivaria.operate.recharge;

import android.app.*;
import android.text.*;
import android.webkit.*;
import com.mivaria.operate.recharge.channel.*;
import com.mivaria.operate.recharge.order.*;
import com.mivaria.operate.support.*;
import com.mivaria.operate.support.app.ProgressDialog;
import com.mivaria.operate.support.component.webview.*;
import org.json.*;

public class PayDialog extends Dialog {
  /**
   * Static, so every PayDialog reads and writes the same order and result.
   */
  static final PayContext payContext = new PayContext();
  final Activity hostActivity;
  final AlWebView webView;
  final PayNativeApi nativeApi = new PayNativeApi(this);
  /**
   * Starts at -1; only setPayStatus changes it.
   */
  int payStatus = -1;
  /**
   * Set when a query starts and cleared only through setQuerying, so the query's listener must
   * clear it, or every later query is skipped.
   */
  boolean querying;
  PayRetainDialog retainDialog;
  public PayDialog(Activity activity, String url) {
    super(activity);
    hostActivity = activity;
    webView = new AlWebView(activity, null);
    // Registered before reloadUrl, because an added interface becomes visible to the page only on
    // the next load.
    webView.addJavascriptInterface(nativeApi, "payNativeApi");
    webView.reloadUrl(url);
    setContentView(webView);
  }
  public static PayContext getPayContext() { return payContext; }
  static PayNativeApi getNativeApi(PayDialog dialog) { return dialog.nativeApi; }
  static int getPayStatus(PayDialog dialog) { return dialog.payStatus; }
  static void setPayStatus(PayDialog dialog, int status) { dialog.payStatus = status; }
  static void setQuerying(PayDialog dialog, boolean querying) { dialog.querying = querying; }
  static PayRetainDialog getRetainDialog(PayDialog dialog) { return dialog.retainDialog; }
  static void setRetainDialog(PayDialog dialog, PayRetainDialog retain) { dialog.retainDialog = retain; }
  static Activity getHostActivity(PayDialog dialog) { return dialog.hostActivity; }
  void queryPayStatus() {
    if (querying) {
      return;
    }
    // The progress dialog cannot be cancelled by the user and is handed to PayDialog$3 together
    // with this dialog.
    ProgressDialog progress = new ProgressDialog(hostActivity);
    progress.show();
    querying = true;
    OrderModel model = payContext.getOrderModel();
    // The channel class is chosen by the pay type name stored in the shared order.
    AbsPayImpl.create(model.getPayType()).query(model, new PayDialog$3(this, progress));
  }
  public static class PayContext {
    final OrderModel orderModel = new OrderModel();
    final PayResult payResult = new PayResult();
    public OrderModel getOrderModel() { return orderModel; }
    public PayResult getPayResult() { return payResult; }
    /**
     * True only when validate returns 0, that is, when the order id and pay type are non-empty and
     * the amount is positive.
     */
    public boolean isReady() { return orderModel.validate() == 0; }
  }
  public static class PayResult {
    /**
     * -1 until a code is set; both setters return this so that calls can chain.
     */
    public int code = -1;
    public String message;
    public PayResult setCode(int code) { this.code = code; return this; }
    public PayResult setMessage(String message) { this.message = message; return this; }
  }
  public static class PayNativeApi {
    final PayDialog dialog;
    /**
     * Names of the page functions that reportPayResult and notifyPayResult call through tell.
     */
    String payCallback, inquiryCallback;
    PayNativeApi(PayDialog dialog) { this.dialog = dialog; }
    @JavascriptInterface
    public void pay(String orderInfo, String payCallback, String queryCallback) {
      dialog.hostActivity.runOnUiThread(
          new PayDialog$PayNativeApi$2(this, orderInfo, payCallback, queryCallback, dialog.hostActivity));
    }
    @JavascriptInterface
    public void showRetainDialog(String html) {
      dialog.hostActivity.runOnUiThread(new PayDialog$PayNativeApi$3(this, html));
    }
    /**
     * Only code 0 counts as success; the code and message pass through unchanged, so code 1 with
     * message e1 reports false, 1, e1.
     */
    static void handlePayStatus(PayNativeApi api, AlResult<PayStatus> result) {
      reportPayResult(api, result.code() == 0, result.code(), result.message());
    }
    static void reportPayResult(PayNativeApi api, boolean success, int code, String message) {
      api.tell(api.payCallback, success, code, message);
    }
    static void notifyPayResult(PayNativeApi api, boolean success, int code, String message) {
      api.tell(api.inquiryCallback, success, code, message);
    }
    /**
     * Builds the object by hand; JSONObject.quote escapes the message. invokeJsMethod then quotes
     * the whole object again, so the page receives a string. For example, tell("paid", false, 1,
     * "e1") evaluates paid("{\"success\":false,\"code\":1,\"message\":\"e1\"}").
     */
    void tell(String callback, boolean success, int code, String message) {
      dialog.webView.invokeJsMethod(callback,
          "{\"success\":" + success + ",\"code\":" + code + ",\"message\":" + JSONObject.quote(message) + "}");
    }
  }
  /**
   * An inner class, so the leave button can dismiss the enclosing PayDialog; only the negative
   * button is set.
   */
  class PayRetainDialog extends AlertDialog {
    PayRetainDialog(Activity activity, String html) {
      super(activity);
      setMessage(Html.fromHtml(html));
      setButton(BUTTON_NEGATIVE, Res.getString(Res.string("thee_ope_pay_retain_leave")),
          (d, which) -> PayDialog.this.dismiss());
    }
  }
}
