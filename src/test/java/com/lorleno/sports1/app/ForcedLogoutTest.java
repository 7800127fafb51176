package com.lorleno.sports1.app;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.manager.UserManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.network.ApiHelper;
import app.network.SignKeyData;
import callback.HttpCallback;

/** The app's response hook: code 9530 in a signed-in user's answer posts the forced-logout event with its message. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Test
    public void aSignedInUsersAnswerWithCode9530PostsTheLogoutEvent() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"code\":9530,\"msg\":\"signed in elsewhere\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            UserManager.setUserInfo(new Gson().fromJson("{\"uid\":7,\"token\":\"t-7\"}", UserInfo.class));
            List<String> posted = new ArrayList<>();
            LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observeForever(posted::add);
            new ApiHelper().getRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/any", null,
                    SignKeyData.class, new HttpCallback<SignKeyData>(null) {
                        @Override
                        public void onSuccess(SignKeyData data) {
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                        }
                    });
            while (posted.isEmpty()) { // as long as the answer takes
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("signed in elsewhere", posted.get(0));
        } finally {
            server.stop(0);
        }
    }
}
