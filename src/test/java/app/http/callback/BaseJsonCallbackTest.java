/*
 * Checks how BaseJsonCallback.convertResponse handles a reply before any success callback runs.
 * Each test builds an OkHttp Response by hand and passes it straight in. An error code of 1001
 * must throw and then cause a token to be stored. Encrypted data that cannot be decrypted must
 * throw an IOException.
 */
package app.http.callback;

import static org.junit.Assert.assertThrows;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.BaseRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.Backend;
import app.http.ApiConfig;
import app.util.SpUtils;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** What every request's reply goes through: error codes and encrypted data. */
@RunWith(RobolectricTestRunner.class)
public class BaseJsonCallbackTest {
    /**
     * The success hook is empty because the tests only call convertResponse and check what it
     * throws.
     */
    final BaseJsonCallback<BaseRes<UserInfo>> callback = new BaseJsonCallback<BaseRes<UserInfo>>("test") {
        @Override
        public void onLvSuccess(BaseRes<UserInfo> res) {
        }
    };

    @Before
    public void server() throws Exception {
        // Starts the local backend and points the API base URL at the server_line resource, so any
        // request made while a reply is handled reaches that backend.
        Backend.start();
        ApiConfig.ApiConfigHolder.instance.setBaseUrl(RuntimeEnvironment.getApplication().getString(R.string.server_line));
    }

    /**
     * Response.Builder refuses to build without a request, protocol, code and message, so a fixed
     * request URL and an empty message are filled in.
     */
    static Response reply(int status, String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/api").build()).protocol(Protocol.HTTP_1_1)
                .code(status).message("").body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    @Test
    public void errorCode1001LogsInAsGuestAgain() throws Exception {
        assertThrows(IllegalStateException.class, () -> callback.convertResponse(reply(401, "{\"code\":1001,\"msg\":\"x\"}")));
        // The token is written some time after the throw, so the test polls until the stored token
        // is non-empty.
        Backend.waitFor(() -> !SpUtils.getInstance().prefs.getString("token", "").isEmpty());
    }

    @Test
    public void dataThatCannotBeDecryptedIsAnError() {
        // no token yet, so no key
        assertThrows(IOException.class, () -> callback.convertResponse(reply(200, "{\"code\":200,\"encData\":\"AAAA\"}")));
    }
}
