/*
 * Shows the chat companion fragment with the given content and registers a dismiss listener, so
 * the JS interface learns when that fragment closes.
 */
package com.mivaria.operate.im;

import android.app.Activity;

class ChatJsInterface$3 implements Runnable {
  public final ChatJsInterface jsInterface;
  public final Activity activity;
  public final String content;

  public ChatJsInterface$3(ChatJsInterface jsInterface,
      Activity activity, String content) {
    this.jsInterface = jsInterface;
    this.activity = activity;
    this.content = content;
  }
  
  @Override
  public void run() {
    ImCompanionFragment.show(this.activity, this.content);
    // The listener is a static field, so the most recent assignment replaces any earlier one. It
    // is set just after show is called.
    ImCompanionFragment.dismissListener = new ImCompanionFragment.DismissListener() {
      @Override
      public void onDismiss() {
        jsInterface.onCompanionDismiss();
      }
    };
  }
}
