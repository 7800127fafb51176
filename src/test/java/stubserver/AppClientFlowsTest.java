package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.prefs.MmkvUtils;
import app.core.prefs.SpUtils;
import app.network.ApiHelper;
import app.network.DomainConfigApi;
import app.network.DomainManager;
import app.network.SignKeyManager;
import api.ApiResult;
import com.lorleno.sports.baselib.data.MatchSurvey;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.data.UserTk;
import com.tencent.mmkv.MMKV;
import constants.Constants;
import io.reactivex.Observable;
import switches.SwitchManager;

/**
 * The app's own clients (DomainConfigApi, SwitchManager, ApiHelper with the UserHttpApi paths)
 * against the stand-in server: the start's fetches, and an account's register, log-in and profile
 * edit, with the error codes the clients hand on.
 */
@RunWith(RobolectricTestRunner.class)
// the clients on their own, without the requests that the app's start-up sends
@Config(application = Application.class)
public class AppClientFlowsTest {
    private String serverUrl;

    @Before
    public void setUp() throws Exception {
        SpUtils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        java.lang.reflect.Field instance = DomainManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SpUtils.put("NEW_DOMAIN", "");
        UserManager.setToken("");
        serverUrl = StubServer.startForTests();
    }

    /** Waits (idling the main looper) for the request's one answer: its data, or "code msg". */
    private static <T> Object await(Observable<T> request) throws InterruptedException {
        List<Object> answer = new ArrayList<>();
        request.subscribe(answer::add, error -> answer.add(error instanceof exceptions.ApiException
                ? ((exceptions.ApiException) error).getCode() + " " + error.getMessage() : error));
        while (answer.isEmpty()) { // as long as the answer takes
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, answer.size());
        return answer.get(0);
    }

    private static Map<String, Object> params(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static <T> Object post(String key, Map<String, Object> params, Class<T> type) throws InterruptedException {
        return await(new ApiHelper().queryEntity(false, params, Constants.get(key), type));
    }

    private static <T> Object get(String key, Map<String, Object> params, Class<T> type) throws InterruptedException {
        return await(new ApiHelper().queryEntity(true, params, Constants.get(key), type));
    }

    @Test
    public void theStartsFetchesGetTheTimeSignKeyDomainsAndSwitchesFromTheServer() throws Exception {
        DomainConfigApi api = new DomainConfigApi();
        long before = System.currentTimeMillis();
        api.fetchServerTime();
        api.fetchSignKey();
        api.fetchDomainConfig();
        SwitchManager.getInstance().refresh();
        while (MmkvUtils.getLong("SERVER_TIME", 0) == 0
                || SignKeyManager.getInstance().getAppId() == null
                || !SignKeyManager.getInstance().getAppId().startsWith("app-")
                || !MmkvUtils.getString("DOMAIN_CONFIG", "").contains(serverUrl)
                || !SwitchManager.getInstance().isOn("229")) { // as long as the answers take
            Thread.sleep(10);
        }
        assertTrue(MmkvUtils.getLong("SERVER_TIME", 0) >= before);
        assertTrue(SignKeyManager.getInstance().getAppId().startsWith("app-"));
        assertEquals(serverUrl, DomainConfigApi.getDomainConfig().getPrimaryDomain());
        assertTrue(SwitchManager.getInstance().isOn("1") && SwitchManager.getInstance().isOn("229"));
        assertEquals(false, SwitchManager.getInstance().isOnOrDefault("5", true));
    }

    @Test
    public void aNumberRegistersWithTheSentCodeLogsInAndEditsItsProfile() throws Exception {
        String phone = "13700000001";
        assertEquals("", post("s3Z", params("phone", phone, "type", "1"), String.class));
        assertEquals("400 验证码错误或已过期", post("s4d", params("mobile", phone, "verifyCode", "x", "areaNo", "86"), UserTk.class));
        UserTk tk = (UserTk) post("s4d", params("mobile", phone, "verifyCode", StubServer.sentCode(phone), "areaNo", "86"), UserTk.class);
        UserInfo registered = (UserInfo) post("s3Q", params("mobile", phone, "password", "pw123456",
                "registerToken", tk.getRegistTk(), "nickname", "新用户"), UserInfo.class);
        assertEquals("新用户", registered.getNickName());

        assertEquals("400 账号或密码错误", post("s3P", params("userName", phone, "passWord", "wrong"), UserInfo.class));
        UserInfo loggedIn = (UserInfo) post("s3P", params("userName", phone, "passWord", "pw123456"), UserInfo.class);
        assertEquals(registered.getUid(), loggedIn.getUid());

        UserManager.setToken(loggedIn.getToken());
        get("s4n", params("nickName", "改过的名字", "personalDesc", "看球"), String.class);
        UserInfo info = (UserInfo) get("s4l", params(), UserInfo.class);
        assertEquals("改过的名字", info.getNickName());
        assertEquals("看球", info.getPersonalDesc());
    }

    @Test
    public void anSmsCodeLogsANewNumberInOnceAndTheSessionEndsAtLogOut() throws Exception {
        String phone = "13700000002";
        post("s3Z", params("phone", phone, "type", "2"), String.class);
        String code = StubServer.sentCode(phone);
        UserInfo first = (UserInfo) post("s3P", params("userName", phone, "code", code), UserInfo.class);
        assertEquals("1", first.getIsRes());
        assertEquals("400 验证码错误或已过期", post("s3P", params("userName", phone, "code", code), UserInfo.class));

        UserManager.setToken(first.getToken());
        assertEquals(first.getUid(), ((UserInfo) get("s4l", params(), UserInfo.class)).getUid());
        get("s3R", params(), String.class);
        assertEquals(9528, Integer.parseInt(((String) get("s4l", params(), UserInfo.class)).split(" ")[0]));
        UserManager.setToken("");
        assertEquals(400, Integer.parseInt(((String) get("s4l", params(), UserInfo.class)).split(" ")[0]));
    }

    @Test
    public void aFanVotesOnceOnAMatchAndTheSurveyGivesEachSidesShareAndTheirVote() throws Exception {
        String phone = "13700000003";
        post("s3Z", params("phone", phone, "type", "2"), String.class);
        UserInfo fan = (UserInfo) post("s3P", params("userName", phone, "code", StubServer.sentCode(phone)), UserInfo.class);
        assertEquals("400 请先登录", await(new ApiHelper().queryEntity(false, params("matchId", "1003", "type", 1), ApiResult.votePath, String.class)));
        UserManager.setToken(fan.getToken());
        MatchSurvey before = (MatchSurvey) await(new ApiHelper().queryEntity(true, params("matchId", "1003"), ApiResult.surveyPath, MatchSurvey.class));
        assertEquals(50, before.getHomeTeam());
        assertEquals(0, before.getIsHight());
        assertEquals("", await(new ApiHelper().queryEntity(false, params("matchId", "1003", "type", 2), ApiResult.votePath, String.class)));
        assertEquals("400 已经投过票了", await(new ApiHelper().queryEntity(false, params("matchId", "1003", "type", 1), ApiResult.votePath, String.class)));
        MatchSurvey after = (MatchSurvey) await(new ApiHelper().queryEntity(true, params("matchId", "1003"), ApiResult.surveyPath, MatchSurvey.class));
        assertEquals(0, after.getHomeTeam());
        assertEquals(100, after.getAwayTeam());
        assertEquals(2, after.getType());
        assertEquals(1, after.getIsHight());
    }
}
