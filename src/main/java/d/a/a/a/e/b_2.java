package d.a.a.a.e;

public class b_2 extends com.alibaba.android.arouter.utils.DefaultLogger {

    public String a = "ARouter";

    public b_2(String a) {
        this.a = a;
    }
}
