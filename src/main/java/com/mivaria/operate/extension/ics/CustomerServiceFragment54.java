/*
 * Adds a fragment over the activity's content view that loads a url in an AlWebView and exposes a
 * ChatJsInterface to the page as chatNativeApi. A global layout listener on the web view leads to
 * onGlobalLayoutChanged, which pads the bottom by the part of the window that lies below the
 * visible display frame.
 */
package com.mivaria.operate.extension.ics;

import android.app.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import com.mivaria.operate.im.*;
import com.mivaria.operate.support.component.webview.*;

public class CustomerServiceFragment54 extends Fragment {
  String url;
  public static void show(Activity activity, String url) {
    CustomerServiceFragment54 fragment = new CustomerServiceFragment54();
    // The url is set on the instance rather than in the fragment's arguments, so onCreateView sees
    // it now, but a fragment that the system recreates gets a null url.
    fragment.url = url;
    activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    AlWebView webView = new AlWebView(getActivity(), null);
    // Added before reloadUrl so that the first page already sees chatNativeApi.
    webView.addJavascriptInterface(new ChatJsInterface(getActivity(), webView), "chatNativeApi");
    webView.getViewTreeObserver().addOnGlobalLayoutListener(new CustomerServiceFragment54$3(this));
    webView.reloadUrl(url);
    return webView;
  }
  /**
   * The padding is the root view height minus the bottom of the visible frame. A 2000-pixel root
   * with the visible frame ending at 1400 gives 600 pixels of bottom padding, and an uncovered
   * window gives 0. getView is null until onCreateView has returned.
   */
  static void onGlobalLayoutChanged(CustomerServiceFragment54 fragment) {
    View view = fragment.getView();
    Rect visible = new Rect();
    view.getWindowVisibleDisplayFrame(visible);
    view.setPadding(0, 0, 0, view.getRootView().getHeight() - visible.bottom);
  }
}
