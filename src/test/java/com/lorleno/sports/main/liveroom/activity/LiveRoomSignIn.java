package com.lorleno.sports.main.liveroom.activity;

import app.network.ApiHelper;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.manager.UserManager;
import constants.Constants;
import java.util.HashMap;
import java.util.Map;
import stubserver.StubServer;

/** Signs a viewer in on the stand-in server (its code sent and used, as the SMS login does) for the live room's tests. */
public class LiveRoomSignIn {

    public static void signIn(String phone) throws InterruptedException {
        Map<String, Object> login = new HashMap<>(Map.of("phone", phone, "userName", phone));
        UserInfo[] user = new UserInfo[1];
        new ApiHelper().queryEntity(false, login, Constants.get("s3Z"), String.class).subscribe(sent -> {
            login.put("code", StubServer.sentCode(phone));
            new ApiHelper().queryEntity(false, login, Constants.get("s3P"), UserInfo.class).subscribe(u -> user[0] = u);
        });
        LiveRoomFromAnchorsTest.settle(2);
        UserManager.setUserInfo(user[0]);
    }
}
