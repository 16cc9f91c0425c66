/*
 * Callback that receives a batch of pushed messages at once, as a list.
 */
package com.mivaria.operate.im.port.spi;

import com.mivaria.operate.im.port.api.*;
import java.util.*;

public interface OnMessageReceiverListener {
  void onMessageReceived(List<PushResult> list);
}
