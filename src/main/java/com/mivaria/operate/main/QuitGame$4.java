/*
 * Builds the quit-game dialog. It shows the promotion content, reports show and close events, and
 * tells the host's listener when the player closes the dialog without quitting. initContent
 * prefers a local HTML page in the web view; when there is no local page, it falls back to a
 * network image. Touching or clicking either one calls QuitGame.openPromotion. Every dismissal,
 * whatever triggers it, clears QuitGame's showing flag.
 */
package com.mivaria.operate.main;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivaria.operate.api.TheeOperate;
import com.mivaria.operate.report.EventId;
import com.mivaria.operate.report.EventReport;
import com.mivaria.operate.support.Res;
import com.mivaria.operate.support.app.AbsDialog;
import com.mivaria.operate.support.app.ActionDialog;
import com.mivaria.operate.support.network.NetworkImageLoader;

class QuitGame$4 extends ActionDialog {
  public final QuitGame game;
  public final QuitGame.QuitGameModel gameModel;
  public final TheeOperate.OnQuitGameListener listener;
  public final Activity hostActivity;

  public QuitGame$4(QuitGame game, Activity activity, AbsDialog.Builder builder,
      QuitGame.QuitGameModel model, TheeOperate.OnQuitGameListener listener, Activity hostActivity) {
    super(activity, builder);
    this.game = game;
    this.gameModel = model;
    this.listener = listener;
    this.hostActivity = hostActivity;
  }
  
  @Override
  public void dismiss() {
    super.dismiss();
    // Clearing the flag here, and not only in the close handler, resets it on every path that
    // closes the dialog.
    QuitGame.setShowing(false);
  }
  private boolean handleTouch(Activity a, View v, MotionEvent m) {
    // Acting only on ACTION_DOWN opens the promotion once per gesture. Returning false leaves the
    // event unconsumed, so the web view still handles it.
    if (m.getAction() == MotionEvent.ACTION_DOWN) {
      QuitGame.openPromotion(this.game, a);
    }
    return false;
  }
  
  @Override
  public void initContent() {
    TextView title = findViewById(Res.id("thee_ope_quit_dialog_title"));
    // With no model, the title keeps the text from the layout.
    if (null != this.gameModel) {
      title.setText(Html.fromHtml(this.gameModel.title));
    }

    // The title is recorded even when it is the layout default, so close events reported later
    // carry a popup title.
    EventId.EventAttribute.popupTitle = title.getText().toString();

    setClickListener(Res.id("thee_ope_quit_dialog_iv_close"), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The button name and action have to be set before reportExitPopClose, which is called
        // next.
        EventId.EventAttribute.buttonName = Res.getString(
            Res.string("thee_ope_event_id_exit_pop_exit_button"));
        EventId.EventAttribute.buttonAction = Res.getString(
            Res.string("thee_ope_event_id_exit_pop_close_dialog"));
        EventReport.reportExitPopClose();

        dismiss();
        // false is passed because the close button keeps the player in the game.
        listener.onQuitGame(false);
      }
    });

    this.game.webView = this.findViewById(Res.id("thee_ope_quit_dialog_web"));
    this.game.webView.setTranslate();
    
    this.game.webView.findViewById(Res.id("thee_smooth_progress_bar")).setVisibility(View.GONE);

    WebView webView = this.game.webView.findViewById(Res.id("thee_native_webview"));
    String localHtml = QuitGame.getLocalHtmlPath();

    // An empty or null local path sends control to the image fallback below.
    if (!TextUtils.isEmpty(localHtml)) {
      String htmlStr = QuitGame.buildHtml(this.game, "file://" + localHtml);

      webView.loadDataWithBaseURL(null, htmlStr, null, null, null);
      webView.setOnTouchListener((v, m) -> handleTouch(hostActivity, v, m));
    } else {
      QuitGame.setImageView(findViewById(Res.id("thee_ope_quit_dialog_NetIv")));
      QuitGame.getImageView().setVisibility(View.VISIBLE);

      // The web container is hidden so that only the image shows.
      this.game.webView.setVisibility(View.GONE);
      // A null model loads an empty URL, and a different default image is picked for it. Load
      // errors always show the exit default icon.
      NetworkImageLoader.newInstance(3).url(gameModel == null ? "" : gameModel.imageUrl).extraHeaders(
          "referer",
          "https://sdk.example"
      ).defaultImageResId(
          gameModel == null ? Res.drawable("thee_ope_exit_default_ic")
              : Res.drawable("ct_account_dialog_conner_bg")
      ).errorImageResId(
          Res.drawable("thee_ope_exit_default_ic")
      ).into(QuitGame.getImageView());
      QuitGame.getImageView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          QuitGame.openPromotion(game, hostActivity);
        }
      });
    }
  }
  
  @Override
  public void show() {
    super.show();
    // The show event is reported only after the base class has shown the dialog.
    EventReport.reportExitPopShow();
  }
  
}
