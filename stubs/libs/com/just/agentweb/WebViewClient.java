// Stands in for AgentWeb (com.just.agentweb.WebViewClient): the page client the app subclasses and
// gives to AgentWeb; it is the platform WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
