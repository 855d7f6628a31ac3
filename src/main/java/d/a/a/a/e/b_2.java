package d.a.a.a.e;

public class b_2 implements d.a.a.a.b.d.b_2 {

    public String a = "ARouter";

    public b_2(String a) {
        this.a = a;
    }
}
