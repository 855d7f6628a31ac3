// Stand-in for an unidentified library class (obfuscated c.a.a.a_2) that App.onCreate configures and initialises; its work is unknown.
package c.a.a;

import android.app.Application;

public class a_2 {
    public static boolean i;

    public static void h0(Application application) {
    }
}
