/*
 * Holds one order parsed from JSON and reports whether it is complete.
 */
package com.mivaria.operate.recharge.order;

import android.text.*;
import com.mivaria.operate.support.*;
import org.json.*;

public class OrderModel {
  String orderId, payType;
  double amount;
  public void parse(String json) {
    // Reset first, so a failed or partial parse never leaves values from an earlier order.
    orderId = payType = null;
    amount = 0;
    try {
      JSONObject object = new JSONObject(json);
      orderId = object.optString("order_id", null);
      // optDouble gives NaN when the amount is missing or not a number, and NaN > 0 is false, so
      // validate then fails.
      amount = object.optDouble("amount");
      payType = object.optString("pay_type", null);
    } catch (JSONException ignored) {
    }
  }
  public int validate() {
    boolean valid = !TextUtils.isEmpty(orderId) && amount > 0 && !TextUtils.isEmpty(payType);
    // Returns 0 when valid, or else the resource id of the failure message, which Res looks up by
    // name on each call.
    return valid ? 0 : Res.string("thee_ope_pay_status_failed_details_e_data");
  }
  public String getPayType() { return payType; }
}
