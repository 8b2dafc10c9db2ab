// Stands in for AgentWeb (com.just.agentweb.WebChromeClient): the chrome client the app subclasses and
// gives to AgentWeb; it is the platform WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
