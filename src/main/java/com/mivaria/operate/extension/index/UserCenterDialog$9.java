/*
 * Click handler for the retry view that appears when the network is down. It reloads the page only
 * once the network is back.
 */
package com.mivaria.operate.extension.index;

import android.view.View;

import com.mivaria.operate.support.AlChecker;

class UserCenterDialog$9 implements View.OnClickListener {
  public final UserCenterDialog dialog;
  public final View retryView;

  public UserCenterDialog$9(UserCenterDialog dialog, View noNetworkView) {
    this.dialog = dialog;
    this.retryView = noNetworkView;
  }
  
  @Override
  public void onClick(View v) {
    // With no network, nothing changes and the retry view stays on screen.
    if (!AlChecker.isNetworkValid()) {
      return;
    }
    // The page state is reset to 0 before the reload, and the web container is shown again in
    // place of the error and retry views.
    UserCenterNewHandler.setPageState(this.dialog, 0);
    UserCenterDialog.getWebContainer(this.dialog).setVisibility(View.VISIBLE);
    UserCenterDialog.getErrorView(this.dialog).setVisibility(View.GONE);
    this.retryView.setVisibility(View.GONE);
    UserCenterDialog.getWebView(this.dialog).reloadUrl(UserCenterDialog.getUrl(this.dialog));
  }
}
