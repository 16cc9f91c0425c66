/*
 * Declares the callback through which the quit prompt reports a yes-or-no answer.
 */
package com.mivaria.operate.api;

public interface TheeOperate {
  interface OnQuitGameListener {
    void onQuitGame(boolean quit);
  }
}
