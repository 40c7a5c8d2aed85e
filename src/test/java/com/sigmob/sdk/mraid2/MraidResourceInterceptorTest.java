package com.sigmob.sdk.mraid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StringDecryptor;

/** Job 23: the MRAID script is answered from memory; other requests go on to the WebView. */
@RunWith(RobolectricTestRunner.class)
public class MraidResourceInterceptorTest {
  @Test
  public void answersOnlyTheMraidScript() throws Exception {
    WebView view = new WebView(RuntimeEnvironment.getApplication());
    MraidResourceInterceptor interceptor = new MraidResourceInterceptor();

    WebResourceResponse answer =
        interceptor.shouldInterceptRequest(view, "file:///android_asset/ad/mraid.js?v=2");

    // The body is a hidden string, so the in-memory answer is what decrypt gives for it.
    assertEquals(StringDecryptor.decrypt(""), new String(answer.getData().readAllBytes()));
    assertNull(interceptor.shouldInterceptRequest(view, "file:///android_asset/ad/index.html"));
  }
}
