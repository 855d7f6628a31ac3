/*
 * Holds one process-wide Stack of Activity objects, created on the first getInstance call; the
 * stack is a public field that callers read and change directly.
 */
package app.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    public static ActivityStack instance;

    /**
     * instance is checked a second time inside the class lock, so a thread that waited on the lock
     * does not create another object.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public Stack<Activity> activities = new Stack<>();


}
