/*
 * Robolectric tests that drive each feature on a real Activity: the user center, customer service,
 * quit prompt and cashier. Each test idles the main looper so that posted work runs, then checks
 * the page's last evaluated JavaScript or loaded url, the shown dialogs, started intents or logs.
 * setUp initialises the shared OperateProvider before the activity becomes visible. Payments go
 * through StubPay, whose static answer decides what the channel reports.
 */
package com.mivaria.operate.recharge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.view.*;
import android.webkit.*;
import com.mivaria.operate.extension.fab.*;
import com.mivaria.operate.extension.ics.*;
import com.mivaria.operate.im.*;
import com.mivaria.operate.im.port.api.*;
import com.mivaria.operate.main.*;
import com.mivaria.operate.provider.*;
import com.mivaria.operate.recharge.channel.*;
import com.mivaria.operate.support.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
  final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
  final Activity activity = controller.get();
  final OperateProvider provider = OperateProvider.getInstance();
  /**
   * Collects callback values in order, such as app-state booleans or quit answers.
   */
  final List<Object> heard = new ArrayList<>();
  Dialog dialog;
  WebView web;

  @Before
  public void setUp() {
    provider.init(activity);
    controller.start().resume().visible();
  }

  <T extends View> T view(String id) {
    // Searches the current dialog's window when there is one, otherwise the activity's window; ids
    // resolve by name through Res, which setUp initialised.
    return (dialog == null ? activity.getWindow() : dialog.getWindow()).findViewById(Res.id(id));
  }

  String js() {
    // Runs posted tasks first, so that JavaScript queued with post or runOnUiThread has been
    // evaluated; returns null when nothing has been evaluated.
    ShadowLooper.idleMainLooper();
    return shadowOf(web).getLastEvaluatedJavascript();
  }

  void show(boolean inDialog) {
    ShadowLooper.idleMainLooper();
    // Takes the latest dialog Robolectric recorded, or none for fragment screens, then finds the
    // web view by its id.
    dialog = inDialog ? ShadowDialog.getLatestDialog() : null;
    web = view("thee_native_webview");
  }

  void showUserCenter() {
    new RedDotProvider().showUserCenter(activity, "uc");
    show(true);
  }

  @Test
  public void appStateReachesCallback() {
    provider.setAppStateCallback(new OperateProvider.AppStateCallback() {
      @Override public void onAppBackground() { heard.add(false); }
      @Override public void onAppForeground() { heard.add(true); }
    });
    // Stopping the only started activity should raise background (false), and starting it again
    // should raise foreground (true).
    controller.pause().stop().start();
    assertEquals(Arrays.asList(false, true), heard);
  }

  @Test
  public void userCenterIsWidenedAndBlankedOnCancel() {
    showUserCenter();
    assertFalse(provider.getFabController().showing.isEmpty());
    // -1 is MATCH_PARENT.
    assertEquals(-1, view("thee_ope_uc_content").getLayoutParams().width);
    dialog.cancel();
    js();
    assertTrue(provider.getFabController().showing.isEmpty());
    // Cancelling is expected to empty the show state and blank the page to about:blank.
    assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
  }

  @Test
  public void networkChangeReachesPage() {
    showUserCenter();
    // NetworkChange re-checks the shadow network, which is connected by default, and the page is
    // expected to receive connected.
    activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
    assertEquals("fabJsApi.networkChange(\"connected\")", js());
  }

  @Test
  public void displayChangeReappliesLayout() {
    showUserCenter();
    // Shrinks the window so that only a layout applied again can restore a MATCH_PARENT width.
    dialog.getWindow().setLayout(1, 1);
    // Changing display 0 to the w400dp qualifier fires the dialog's display listener.
    ShadowDisplayManager.changeDisplay(0, "w400dp");
    js();
    assertEquals(-1, dialog.getWindow().getAttributes().width);
  }

  @Test
  public void pushReachesLoadedPage() {
    showUserCenter();
    provider.onMessageReceived(Arrays.asList(new PushResult("early")));
    // Before onPageFinished, messageHandler is null, so the early push runs no JavaScript.
    assertNull(js());
    shadowOf(web).getWebViewClient().onPageFinished(web, "");
    provider.onMessageReceived(Arrays.asList(new PushResult("a"), new PushResult("b")));
    // Both messages arrive after the page has loaded; the shadow keeps only the last evaluation,
    // b.
    assertEquals("fabJsApi.onMessage(\"b\")", js());
  }

  @Test
  public void offlinePageRetriesOnline() {
    ShadowNetworkInfo network =
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class).getActiveNetworkInfo());
    // Offline when the dialog opens, so onCreate shows the retry view instead of loading.
    network.setConnectionStatus(false);
    showUserCenter();
    network.setConnectionStatus(true);
    view("thee_ope_uc_retry").performClick();
    // Clicking retry once online is expected to load the original url, uc.
    assertEquals("uc", shadowOf(web).getLastLoadedUrl());
  }

  @Test
  public void customerServiceLayoutHidesNavigation() {
    CustomerServiceFragment54.show(activity, "cs");
    show(false);
    // Fires the global layout listener by hand; navigation flags are expected on the decor view
    // afterwards.
    web.getViewTreeObserver().dispatchOnGlobalLayout();
    assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility());
  }

  @Test
  public void companionDismissReachesChatPage() {
    CustomerServiceFragment54.show(activity, "cs");
    show(false);
    ((ChatJsInterface) shadowOf(web).getJavascriptInterface("chatNativeApi")).showCompanion("hi");
    // The latest alert dialog is expected to be the companion, and its dismissal should reach the
    // chat page.
    ShadowAlertDialog.getLatestAlertDialog().dismiss();
    assertEquals("chatJsApi.onCompanionDismiss()", js());
  }

  @Test
  public void quitPromptOpensPromotionAndAnswers() {
    QuitGame.QuitGameModel model = new QuitGame.QuitGameModel();
    model.title = model.imageUrl = "";
    // Only linkUrl matters for the promotion click; empty title and image url keep the prompt
    // simple.
    model.linkUrl = "promo";
    new QuitGame().show(activity, model, heard::add);
    show(true);
    view("thee_ope_quit_dialog_NetIv").performClick();
    assertEquals("promo", shadowOf(activity).getNextStartedActivity().getDataString());
    // Closing is expected to answer false and clear the showing flag, so the next show proceeds.
    view("thee_ope_quit_dialog_iv_close").performClick();
    // A null model is accepted; the exit action answers true.
    new QuitGame().show(activity, null, heard::add);
    show(true);
    view("thee_ope_dialog_action").performClick();
    assertEquals(Arrays.asList(false, true), heard);
  }

  PayDialog.PayNativeApi pay(int code) {
    new PayDialog(activity, "").show();
    show(true);
    // StubPay answers with the given code and the message "e" plus that code, so code 1 gives e1.
    StubPay.answer = new AlResult<>(code, "e" + code);
    PayDialog.PayNativeApi api = (PayDialog.PayNativeApi) shadowOf(web).getJavascriptInterface("payNativeApi");
    // Single-quoted JSON is accepted by org.json; pay_type StubPay selects the stub channel.
    api.pay("{'order_id':'1','amount':6,'pay_type':'StubPay'}", "paid", "queried");
    return api;
  }

  @Test
  public void payAnswerIsStoredAndToldToPage() {
    pay(1);
    // Code 1 is expected to reach the pay callback as a failure carrying 1 and e1, and to be
    // stored in the shared PayResult.
    assertTrue(js().matches("paid\\(.*false.*1.*e1.*\\)"));
    assertEquals(1, PayDialog.getPayContext().getPayResult().code);
  }

  @Test
  public void processingStartsQueryWhoseAnswerIsTold() {
    pay(2);
    // Code 2 is expected to count as processing and start a query, whose answer reaches the
    // queried callback.
    assertTrue(js().matches("queried\\(.*true.*2.*Processing.*\\)"));
  }

  @Test
  public void retainDialogLeaveClosesCashier() {
    // Code 0 pays successfully; the retain dialog's leave button should then close the cashier.
    pay(0).showRetainDialog("Stay");
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    js();
    assertFalse(dialog.isShowing());
    // The logs are expected to record the final status 0.
    assertTrue(ShadowLog.getLogs().toString().contains("status: 0"));
  }
}
