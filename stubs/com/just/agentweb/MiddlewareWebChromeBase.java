// Stand-in for AgentWeb's MiddlewareWebChromeBase: the chrome client an AgentWeb page reports to.
package com.just.agentweb;

import android.webkit.WebChromeClient;

public class MiddlewareWebChromeBase extends WebChromeClient {
}
