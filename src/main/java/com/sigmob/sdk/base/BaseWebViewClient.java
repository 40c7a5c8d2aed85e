package com.sigmob.sdk.base;

import android.net.Uri;
import android.webkit.WebViewClient;

/** The SDK's WebViewClient: knows which requests the SDK answers itself. */
public class BaseWebViewClient extends WebViewClient {
  private static final String MRAID_SCRIPT = "mraid.js";

  /** True for a request of the MRAID script, which the SDK serves from memory. */
  public static boolean shouldInterceptUrl(String url) {
    return url != null && MRAID_SCRIPT.equalsIgnoreCase(Uri.parse(url).getLastPathSegment());
  }
}
