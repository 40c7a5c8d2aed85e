/*
 * Answers WebView resource requests itself when a URL passes the base client's static
 * shouldInterceptUrl check, returning a response built from a body string fixed at class load. All
 * other URLs fall through to the superclass's handling.
 */
package com.sigmob.sdk.mraid2;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.base.BaseWebViewClient;

import java.io.ByteArrayInputStream;

import unnamed.StringDecryptor;

public class MraidResourceInterceptor extends BaseWebViewClient {
    private static final String firstReserved = StringDecryptor.decrypt("");
    private static final String secondReserved = StringDecryptor.decrypt("");

    /**
     * Set once when the class loads and shared by every response this client builds.
     */
    private static final String body = StringDecryptor.decrypt("");

    // Serves a fixed in-memory body in place of the requested resource
    private WebResourceResponse buildResponse() {
        // A fresh stream is made per call because each response reads its own stream to the end;
        // getBytes uses the platform default charset.
        ByteArrayInputStream responseText = new ByteArrayInputStream(body.getBytes());
        // The first two arguments are the MIME type and the encoding, in the order
        // WebResourceResponse's constructor takes them.
        return new WebResourceResponse(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), responseText);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (BaseWebViewClient.shouldInterceptUrl(url)) {
            return buildResponse();
        }
        return super.shouldInterceptRequest(view, url);
    }
}
