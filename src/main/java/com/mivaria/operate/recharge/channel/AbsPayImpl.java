/*
 * Base class for payment channels, each of which pays an order and queries its status through an
 * AlListener. create loads a channel by its class name within this package.
 */
package com.mivaria.operate.recharge.channel;

import android.app.*;
import com.mivaria.operate.recharge.*;
import com.mivaria.operate.recharge.order.*;
import com.mivaria.operate.support.*;

public abstract class AbsPayImpl {
  public abstract void pay(Activity activity, OrderModel model, AlListener<PayStatus> listener);
  public abstract void query(OrderModel model, AlListener<Void> listener);
  public static AbsPayImpl create(String payType) {
    try {
      // payType is a simple class name in this package: StubPay becomes
      // com.mivaria.operate.recharge.channel.StubPay, which needs a public no-argument
      // constructor. Any failure gives null, including an unknown name, a null payType (which ends
      // the name in null) or a class that is not an AbsPayImpl.
      return (AbsPayImpl) Class.forName("com.mivaria.operate.recharge.channel." + payType).newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
