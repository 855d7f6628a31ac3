// Stand-in for an unidentified library class (obfuscated d.h.a.a.m0.q) holding the class App.onCreate registers.
package d.h.a.a.m0;

public class q {
    public static Class<?> b;
}
