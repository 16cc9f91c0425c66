/*
 * Starts a payment that the web page requested. It parses and validates the order into the shared
 * order model, stores the page's pay and inquiry callback names, and picks a pay channel from the
 * order's pay type. The channel's result is recorded in the shared pay result and decides the
 * dialog's next step: query the status, mark the payment as aborted, or store the code. If no
 * channel exists for the type, a failure is reported with code 3.
 */
package com.mivaria.operate.recharge;

import android.app.Activity;

import com.mivaria.operate.recharge.channel.AbsPayImpl;
import com.mivaria.operate.recharge.order.OrderModel;
import com.mivaria.operate.support.ActivityExt;
import com.mivaria.operate.support.AlListener;
import com.mivaria.operate.support.AlLog;
import com.mivaria.operate.support.AlResult;
import com.mivaria.operate.support.Res;

class PayDialog$PayNativeApi$2 implements Runnable {
  public final PayDialog.PayNativeApi nativeApi;
  public final String js_pay_info;
  public final String js_pay_callback;
  public final String js_inquiry_callback;
  public final Activity activity;

  public PayDialog$PayNativeApi$2(PayDialog.PayNativeApi nativeApi, String orderInfo, String payCallback, String queryCallback, Activity activity) {
    this.nativeApi = nativeApi;
    this.js_pay_info = orderInfo;
    this.js_pay_callback = payCallback;
    this.js_inquiry_callback = queryCallback;
    this.activity = activity;
  }
  
  @Override
  public void run() {
    OrderModel model = PayDialog.getPayContext().getOrderModel();
    // The order model is shared through the pay context, so parsing here overwrites the previous
    // order.
    model.parse(this.js_pay_info);
    AlLog.v("parse js pay request: %s", model);
    int code = model.validate();
    // An order that fails validation stops here, before the callbacks or the pay result are
    // touched. The validation code itself is what gets toasted.
    if (code != 0) {
      ActivityExt.toast(code);
      return;
    }
    // 清理数据
    PayDialog.getPayContext().getPayResult().setCode(-1);
    nativeApi.payCallback = js_pay_callback;
    nativeApi.inquiryCallback = js_inquiry_callback;
    // A pay retain dialog that is still open is closed before the channel starts.
    if (PayDialog.getRetainDialog(this.nativeApi.dialog) != null) {
      PayDialog.getRetainDialog(this.nativeApi.dialog).dismiss();
    }
    AbsPayImpl pay = AbsPayImpl.create(model.getPayType());
    if (null != pay) {
      pay.pay(this.activity, model, new AlListener<PayStatus>() {
        @Override
        public void onFinished(AlResult<PayStatus> result) {
          // handlePayStatus runs before the shared result is updated.
          PayDialog.PayNativeApi.handlePayStatus(nativeApi, result);
          String detail = result.message();
          PayDialog.getPayContext().getPayResult().setCode(result.code()).setMessage(detail);
          
          // Code 2 is checked first, so a pending payment is always queried, even if its message
          // contains 3011.
          if (result.code() == 2) {
            nativeApi.dialog.queryPayStatus();
          } else if (detail.contains("3011")) {
            PayDialog.setPayStatus(nativeApi.dialog, -1);
            PayDialog.getPayContext().getPayResult().setCode(-2);
          } else {
            PayDialog.setPayStatus(nativeApi.dialog, result.code());
          }
        }
      });
    } else {
      // 调起支付渠道失败
      PayDialog.PayNativeApi.reportPayResult(nativeApi, false, 3,
          Res.getString(Res.string("thee_ope_pay_status_failed_details_no_channel")));
    }
  }
}
