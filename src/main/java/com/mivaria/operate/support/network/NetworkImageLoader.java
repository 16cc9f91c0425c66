/*
 * A fluent loader that shows the default image at once, then downloads the url on a new thread, up
 * to tries times with the given headers. It posts either the decoded bitmap or the error image
 * back to the view's UI thread.
 */
package com.mivaria.operate.support.network;

import android.graphics.*;
import java.net.*;
import java.util.*;

public class NetworkImageLoader {
  /**
   * Number of download attempts; zero or less skips the download and shows the error image.
   */
  final int tries;
  final Map<String, String> headers = new HashMap<>();
  String url;
  /**
   * Both are 0 when unset, and setImageResource(0) leaves the view without an image.
   */
  int defaultImageResId, errorImageResId;
  NetworkImageLoader(int tries) { this.tries = tries; }
  public static NetworkImageLoader newInstance(int tries) { return new NetworkImageLoader(tries); }
  public NetworkImageLoader url(String url) { this.url = url; return this; }
  public NetworkImageLoader extraHeaders(String name, String value) { headers.put(name, value); return this; }
  public NetworkImageLoader defaultImageResId(int resId) { defaultImageResId = resId; return this; }
  public NetworkImageLoader errorImageResId(int resId) { errorImageResId = resId; return this; }
  public void into(NetworkImageView view) {
    view.setImageResource(defaultImageResId);
    new Thread(() -> {
      Bitmap bitmap = null;
      // Stops after the first decoded bitmap; an exception or a stream that cannot be decoded
      // counts as a failed try. With tries 3, two failures followed by a success make three
      // requests.
      for (int i = 0; i < tries && bitmap == null; i++) {
        try {
          URLConnection connection = new URL(url).openConnection();
          headers.forEach(connection::setRequestProperty);
          bitmap = BitmapFactory.decodeStream(connection.getInputStream());
        } catch (Exception ignored) {
        }
      }
      // Copied into an effectively final local so that the lambdas can capture it.
      Bitmap result = bitmap;
      view.post(result == null ? () -> view.setImageResource(errorImageResId) : () -> view.setImageBitmap(result));
    }).start();
  }
}
