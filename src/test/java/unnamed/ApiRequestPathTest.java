package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mmkv.MMKV;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The backend request path: ApiRequest2 through the app's queue (Volley over OkHttp) to a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestPathTest {

    private HttpServer server;
    private final AtomicReference<String> receivedBody = new AtomicReference<>();
    private volatile int status;
    private volatile byte[] answer;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                receivedBody.set(body.toString(StandardCharsets.UTF_8.name()));
            }
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // the saved user's store and key are hidden (""): remove what was written, and the sign-in state it set
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        MmkvHelper.openStore(hidden).remove(hidden);
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2();
    }

    private VolleyError send(JSONObject params) throws Exception {
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/api";
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<VolleyError> error = new AtomicReference<>();
        ApiRequest2 request = new ApiRequest2(url, params, result -> done.countDown(), e -> {
            error.set(e);
            done.countDown();
        });
        RequestDispatcher.dispatch(request);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return error.get();
    }

    /** The body goes out encoded and the answer is decoded; the server's result code lands in the error the caller gets. */
    @Test
    public void requestRoundTripsThroughTheQueue() throws Exception {
        JSONObject answerJson = new JSONObject().put("", new JSONObject().put("", 1));
        status = 200;
        answer = GZEncodeUtils.aEn3(answerJson.toString()).getBytes(StandardCharsets.UTF_8);
        JSONObject params = new JSONObject().put("episode", 3);

        VolleyError error = send(params);

        assertEquals(params.toString(), GZEncodeUtils.aDe3(receivedBody.get()));
        CommonServerError serverError = (CommonServerError) error;
        assertEquals(1, serverError.getErrorCode());
        assertEquals(answerJson.toString(), serverError.getResponse());
    }

    /** An HTTP failure hands the caller a server error that carries the failed answer. */
    @Test
    public void httpFailureCarriesTheAnswer() throws Exception {
        status = 500;
        answer = "{\"reason\":\"down\"}".getBytes(StandardCharsets.UTF_8);

        VolleyError error = send(new JSONObject());

        JSONObject response = new JSONObject(((CommonServerError) error).getResponse());
        assertEquals("down", response.getJSONObject("").getString("reason"));
    }

    /** The method a caller gives the JSON call builder is the method the request is sent with. */
    @Test
    public void jsonCallBuilderSendsTheGivenMethod() {
        JsonCallRequest call = new JsonCallRequest.JsonRequestBuilder(RuntimeEnvironment.getApplication())
                .setUrl("http://127.0.0.1/api").setMethod(Request.Method.GET).build();

        assertEquals(Request.Method.GET, call.createRequest("{}", new JSONObject()).getMethod());
    }

    /** A user request that fails (its address is hidden) hands the caller the user saved from the server's last answer. */
    @Test
    public void failedUserRequestHandsOnTheSavedUser() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        UserManager users = new UserManager(RuntimeEnvironment.getApplication());
        AtomicReference<UserInfo> user = new AtomicReference<>();
        users.requestUserInfo(user::set, error -> {
        });
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        MmkvHelper.openStore(hidden).encode(hidden, "{\"userId\":\"u1\",\"ctime\":5,\"bindWeixinFlag\":true}");

        for (int i = 0; i < 200 && user.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("u1", user.get().getUserId());
        assertEquals(5, user.get().getCtime());
        assertTrue(user.get().isBindWeixinFlag());
    }
}
