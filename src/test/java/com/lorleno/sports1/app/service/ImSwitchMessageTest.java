package com.lorleno.sports1.app.service;

import static launch.JobSteps.settleUntil;

import android.content.Intent;


import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import imbridge.ImConfigManager;
import com.lorleno.sports.common.im.ChatRoomManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import launch.JobSteps;

/** The server's IM switch message, sent to the switch room, is read as a switch (not as a command): the app takes the new active IM type. */
@RunWith(RobolectricTestRunner.class)
public class ImSwitchMessageTest {
    @Test
    public void theSwitchMessageSetsTheActiveImType() throws Exception {
        JobSteps.openMainScreen();
        java.util.Map<String, Intent> started = new java.util.HashMap<>();
        settleUntil(() -> {
            for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) started.put(i.getComponent().getClassName(), i);
            return started.containsKey(LiveAnchorService.class.getName());
        });
        Robolectric.buildService(LiveAnchorService.class, started.get(LiveAnchorService.class.getName())).create();
        if (started.containsKey(HashtagService.class.getName())) Robolectric.buildService(HashtagService.class, started.get(HashtagService.class.getName())).create(); // else it runs already
        settleUntil(() -> ImConfigManager.getInstance().isLoggedIn());
        // once the push rooms are joined, the server switches the active IM over
        Assert.assertTrue(settleUntil(() -> deliver(ImConfigManager.getInstance().getSwitchRoomId(), "{\"activeType\":\"2\",\"grayActiveType\":\"0\"}")
                && "2".equals(ChatRoomManager.getInstance().getActiveType())));
    }

    private static boolean deliver(String room, String text) {
        RongIMClient.getInstance().deliver(new Message(1, "push-" + text.hashCode(), room, "server", System.currentTimeMillis(), new TextMessage(text)));
        return true;
    }
}
