package lib.module.app;

import android.app.Activity;

import com.just.agentweb.AgentWeb;

/**
 * The object pages reach as "android"; it calls no page methods of its own.
 */
public class AndroidJsBridge {

    public final AgentWeb agentWeb;
    public final Activity activity;

    public AndroidJsBridge(AgentWeb agentWeb, Activity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }
}
