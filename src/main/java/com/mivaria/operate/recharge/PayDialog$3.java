/*
 * Handles the result of a payment status query. It writes the code and message into the shared pay
 * result, records a pay status on the dialog and notifies the native API. Whatever the result, it
 * then closes the progress dialog and clears the querying flag.
 */
package com.mivaria.operate.recharge;

import com.mivaria.operate.support.AlListener;
import com.mivaria.operate.support.AlLog;
import com.mivaria.operate.support.AlResult;
import com.mivaria.operate.support.Res;
import com.mivaria.operate.support.app.ProgressDialog;

class PayDialog$3 implements AlListener<Void> {
  public final PayDialog dialog;
  public final ProgressDialog progressDialog;

  public PayDialog$3(PayDialog dialog, ProgressDialog progressDialog) {
    this.dialog = dialog;
    this.progressDialog = progressDialog;
  }
  
  @Override
  public void onFinished(AlResult<Void> result) {
    AlLog.v("///////*******: %s", result);
    int statusCode = result.code();
    // If the pay context is not ready, the query result is ignored and status 3 is reported with
    // the broken-state message.
    if (PayDialog.getPayContext().isReady()) {
      PayDialog.getPayContext().getPayResult().setCode(statusCode).setMessage(result.message());
      if (statusCode == 0) {
        PayDialog.setPayStatus(this.dialog, 0);
        PayDialog.PayNativeApi.notifyPayResult(PayDialog.getNativeApi(this.dialog), true, 0,
            Res.getString(Res.string("thee_ope_pay_status_success_subject")));
      } else if (statusCode == 2) {
        PayDialog.setPayStatus(this.dialog, 2);
        PayDialog.PayNativeApi.notifyPayResult(PayDialog.getNativeApi(this.dialog), true, 2,
            Res.getString(Res.string("thee_ope_pay_status_processing_subject")));
      } else {
        // Any other code is passed through as the status and reported as a failure with the server
        // message. For example, code 5 gives status 5 and notifyPayResult(false, 5, message).
        PayDialog.setPayStatus(this.dialog, statusCode);
        PayDialog.PayNativeApi.notifyPayResult(PayDialog.getNativeApi(this.dialog), false, statusCode,
            result.message());
      }
    } else {
      PayDialog.setPayStatus(this.dialog, 3);
      PayDialog.PayNativeApi.notifyPayResult(PayDialog.getNativeApi(this.dialog), false,
          3, Res.getString(Res.string("thee_error_broken_state")));
    }
    // These two steps run on every branch, so a new query can start and no spinner is left on
    // screen.
    this.progressDialog.dismiss();
    PayDialog.setQuerying(this.dialog, false);
  }
}
