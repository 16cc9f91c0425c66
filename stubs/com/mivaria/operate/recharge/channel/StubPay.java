// Billing channel stand-in: answers unpaid unless a test sets its answer.
package com.mivaria.operate.recharge.channel;

import android.app.*;
import com.mivaria.operate.recharge.*;
import com.mivaria.operate.recharge.order.*;
import com.mivaria.operate.support.*;

public class StubPay extends AbsPayImpl {
  public static AlResult<Void> answer = new AlResult<>(1, "unpaid");
  @Override
  public void pay(Activity activity, OrderModel model, AlListener<PayStatus> listener) {
    listener.onFinished(new AlResult<>(answer.code(), answer.message()));
  }
  @Override
  public void query(OrderModel model, AlListener<Void> listener) { listener.onFinished(answer); }
}
