// Stand-in for the unidentified class (obfuscated d.i.a.b_2) App.onCreate registers in d.h.a.a.m0.q.
package d.i.a;

public class b_2 {
}
