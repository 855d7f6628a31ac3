package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.androidx.lv.base.http.BaseRes;
import com.lzy.okgo.request.PostRequest;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.http.callback.BaseJsonCallback;

@RunWith(RobolectricTestRunner.class)
public class OkGoStandInTest {

    @Test
    public void replyReachesTheCallbackOnTheMainThread() throws Exception {
        AtomicReference<String> sent = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            for (int b; (b = in.read()) != -1; ) body.write(b);
            sent.set(exchange.getRequestHeaders().getFirst("Accept") + " " + body);
            byte[] reply = "{\"code\":200,\"msg\":\"ok\",\"data\":\"pong\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            AtomicReference<BaseRes<String>> got = new AtomicReference<>();
            AtomicReference<Thread> thread = new AtomicReference<>();
            BaseJsonCallback<BaseRes<String>> callback = new BaseJsonCallback<BaseRes<String>>("echo") {
                @Override
                public void onLvSuccess(BaseRes<String> res) {
                    got.set(res);
                    thread.set(Thread.currentThread());
                }
            };
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/echo";
            new PostRequest<BaseRes<String>>(url).tag(callback.getTag()).upJson("{\"q\":1}").execute(callback);

            for (int i = 0; i < 200 && got.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("pong", got.get().getData());
            assertSame(Looper.getMainLooper().getThread(), thread.get());
            assertEquals("application/json {\"q\":1}", sent.get());
        } finally {
            server.stop(0);
        }
    }
}
