/*
 * Hands pushed messages to the dialog's message handler, passing each message's content on its
 * own.
 */
package com.mivaria.operate.extension.index;

import com.mivaria.operate.im.port.api.PushResult;
import com.mivaria.operate.im.port.spi.OnMessageReceiverListener;

import java.util.List;

class UserCenterDialog$6 implements OnMessageReceiverListener {
  public final UserCenterDialog dialog;

  public UserCenterDialog$6(UserCenterDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onMessageReceived(List<PushResult> list) {
    // With no handler set, the whole batch is dropped.
    if (UserCenterDialog.getMessageHandler(this.dialog) != null) {
      // Messages are delivered in list order, and the handler is looked up again for each one.
      for (PushResult push : list) {
        UserCenterDialog.getMessageHandler(this.dialog).onMessage(push.getContent());
      }
    }
  }
}
