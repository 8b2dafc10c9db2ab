// Stands in for AgentWeb (com.just.agentweb.DefaultWebClient): only its choice of how links to other apps
// are opened, which the app passes to AgentWeb's builder.
package com.just.agentweb;

public final class DefaultWebClient {

    private DefaultWebClient() {
    }

    /**
     * AgentWeb's enum also has DERECT and DISALLOW.
     */
    public enum OpenOtherPageWays {
        /** ask the user before leaving for another app */
        ASK
    }
}
