/*
 * Downloads a novel chapter from the response's play path and emits its text as one string. The
 * first 100 bytes are decrypted and the rest of the stream is appended unchanged. Any exception
 * emits the error text, and a stream shorter than 100 bytes emits an empty string.
 */
package app.home.callbacks;

import app.util.ImageDecoder;
import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.bean.NovelChapterBean;
import com.miveza.cstore.ui.home.NovelActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NovelContentSource implements ObservableOnSubscribe<String> {
    public final BaseRes response;

    public NovelContentSource(NovelActivity.ChapterObserver observer, BaseRes response) {
        this.response = response;
    }

    public void subscribe(ObservableEmitter<String> emitter) {
        String urlStr = ((NovelChapterBean) this.response.getData()).getPlayPath();
        // Default value, kept only when an exception skips the assignments below.
        String content = "加载出错";
        HttpURLConnection conn = null;

        try {
            conn = (HttpURLConnection) new URL(urlStr).openConnection();
            conn.setConnectTimeout(5000);
            // Five-second limits on connecting and on each read; a timeout throws and ends in the
            // error text.
            conn.setReadTimeout(5000);

            InputStream in = conn.getInputStream();

            // 从流中读取最前面的100字节
            byte[] header = new byte[100];
            // One read may return fewer than 100 bytes, so the loop fills the header from where
            // the last read stopped, for example 60 bytes then 40.
            int read = in.read(header);
            while (true) {
                if (read >= 100) {
                    // 前100字节经过加密，解密后再拼接剩余内容
                    byte[] buffer = ImageDecoder.decrypt(header, 100, "a");
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The decrypted header is written first, and the same array then serves as the
                    // read buffer for the remaining bytes.
                    out.write(buffer, 0, 100);
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                    content = new String(out.toByteArray());
                    break;
                }
                int count = read == -1 ? -1 : in.read(header, read, 100 - read);
                // A stream that ends before 100 bytes, or is empty, gives empty content.
                if (count == -1) {
                    // 流中字节不足100
                    content = "";
                    break;
                }
                read += count;
            }
        } catch (Exception ignored) {
            // 保持默认的 "加载出错"
        } finally {
            if (conn != null) conn.disconnect();
        }

        // Emits one value and does not complete the emitter.
        emitter.onNext(content);
    }
}
