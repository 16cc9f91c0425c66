/*
 * Shows the pay retain dialog with the HTML message from the page, or shows a toast when the
 * message is empty.
 */
package com.mivaria.operate.recharge;

import android.text.TextUtils;

import com.mivaria.operate.support.ActivityExt;
import com.mivaria.operate.support.AlLog;
import com.mivaria.operate.support.Res;

class PayDialog$PayNativeApi$3 implements Runnable {
  public final PayDialog.PayNativeApi nativeApi;
  public final String msg;

  public PayDialog$PayNativeApi$3(PayDialog.PayNativeApi nativeApi, String html) {
    this.nativeApi = nativeApi;
    this.msg = html;
  }
  
  @Override
  public void run() {
    AlLog.v("[Pay] show retain dialog: ‘%s’， pay status: %s", this.msg, PayDialog.getPayStatus(this.nativeApi.dialog));
    if (!TextUtils.isEmpty(this.msg)) {
      // The dialog is created once and then reused, so a later call shows the existing dialog with
      // the message it was first built with.
      if (PayDialog.getRetainDialog(this.nativeApi.dialog) == null) {
        AlLog.v("[Pay] create pay retain dialog");
        PayDialog.setRetainDialog(this.nativeApi.dialog, this.nativeApi.dialog.new PayRetainDialog(PayDialog.getHostActivity(this.nativeApi.dialog), this.msg));
      }

      PayDialog.getRetainDialog(this.nativeApi.dialog).show();
    } else {
      // Empty or null HTML leaves any existing retain dialog untouched.
      ActivityExt.toast(Res.string("thee_ope_pay_status_failed_details_e_data"));
    }
  }
}
