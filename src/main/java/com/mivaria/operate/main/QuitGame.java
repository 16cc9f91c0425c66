/*
 * Shows the quit prompt, one at a time. The static showing flag is set in show and cleared only
 * through setShowing, and while it is set a repeated show returns at once. The prompt is a
 * QuitGame$4 built from an AbsDialog.Builder with the quit layout and an exit action that answers
 * true to the listener. The static helpers let it read the image view and the local html path,
 * build an image tag and open the model's link.
 */
package com.mivaria.operate.main;

import android.app.*;
import android.content.*;
import android.net.*;
import android.text.*;
import com.mivaria.operate.api.*;
import com.mivaria.operate.support.*;
import com.mivaria.operate.support.app.*;
import com.mivaria.operate.support.component.webview.*;
import com.mivaria.operate.support.network.*;

public class QuitGame {
  /**
   * Static, so one flag covers every QuitGame instance.
   */
  static boolean showing;
  static NetworkImageView imageView;
  static String localHtmlPath;
  AlWebView webView;
  QuitGameModel model;
  public void show(Activity activity, QuitGameModel model, TheeOperate.OnQuitGameListener listener) {
    if (showing) {
      return;
    }
    showing = true;
    this.model = model;
    // A null model is allowed; the path is then null.
    localHtmlPath = model == null ? null : model.localHtmlPath;
    new QuitGame$4(this, activity, new AbsDialog.Builder().setLayout("thee_ope_quit_dialog")
        .setAction(Res.getString(Res.string("thee_ope_quit_dialog_exit")), v -> listener.onQuitGame(true)),
        model, listener, activity).show();
  }
  static void setShowing(boolean showing) { QuitGame.showing = showing; }
  static void setImageView(NetworkImageView imageView) { QuitGame.imageView = imageView; }
  static NetworkImageView getImageView() { return imageView; }
  static String getLocalHtmlPath() { return localHtmlPath; }
  /**
   * Puts src unescaped into a full-width img tag; for example, a.png gives <img src="a.png"
   * width="100%">.
   */
  static String buildHtml(QuitGame game, String src) { return "<img src=\"" + src + "\" width=\"100%\">"; }
  /**
   * Does nothing for a null model or an empty link; otherwise it asks the system to view the link,
   * such as "promo" in the tests.
   */
  static void openPromotion(QuitGame game, Activity activity) {
    if (game.model != null && !TextUtils.isEmpty(game.model.linkUrl)) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(game.model.linkUrl)));
    }
  }
  public static class QuitGameModel {
    public String title, imageUrl, linkUrl, localHtmlPath;
  }
}
