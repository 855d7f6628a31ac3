package lib.module.app;

import android.app.Activity;

import com.just.agentweb.AgentWeb;

/**
 * The object pages reach as "android"; it calls no page methods of its own.
 */
public class AndroidJsBridge {

    /**
     * Both arguments are accepted and not kept.
     */
    public AndroidJsBridge(AgentWeb agentWeb, Activity activity) {
    }
}
