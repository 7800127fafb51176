package switches;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.prefs.MmkvUtils;
import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;
import rxhttp.RxHttp;

/**
 * The app's feature switches, keyed by switch code (see features.CodeConstants), fetched from the
 * support service and kept in MMKV for the next start.
 * statusData tells the splash whether it may open the main screen: -1 while the first fetch
 * runs, 1 after a fetch succeeded, 2 when it failed but stored switches are in use, 0 when it
 * failed and nothing is stored.
 */
public class SwitchManager extends ApiHelper {

    public static final String SWITCH_LIST_PATH = AppConfig.SERVICE_PREFIX + "-support/app/switch/list";
    private static final String KEY_SWITCH_LIST = "KEY_APP_SWITCH_LIST";

    private static volatile SwitchManager instance;

    public final MutableLiveData<Integer> statusData = new MutableLiveData<>(-1);

    private final Map<String, Boolean> switches = new ConcurrentHashMap<>();

    public static SwitchManager getInstance() {
        if (instance == null) {
            synchronized (SwitchManager.class) {
                if (instance == null) {
                    instance = new SwitchManager();
                }
            }
        }
        return instance;
    }

    /**
     * Applies the stored switches, then fetches the current ones.
     */
    public void load() {
        String stored = MmkvUtils.getString(KEY_SWITCH_LIST, "");
        if (!stored.isEmpty()) {
            try {
                apply(new Gson().fromJson(stored, new TypeToken<List<SwitchItem>>() {
                }.getType()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refresh();
    }

    public void refresh() {
        getApi(RxHttp.get(getBaseUrl() + SWITCH_LIST_PATH))
                .asResponseList(SwitchItem.class)
                .subscribe(list -> onLoaded(list), (ErrorConsumer) errorInfo -> onFailed());
    }

    public boolean isOn(String code) {
        return isOnOrDefault(code, false);
    }

    public boolean isOnOrDefault(String code, boolean defaultResult) {
        Boolean on = switches.get(code);
        return on == null ? defaultResult : on;
    }

    private void onLoaded(List<SwitchItem> list) {
        apply(list); // then drops the codes it no longer holds: readers on other threads never see the switches empty
        switches.keySet().removeIf(code -> list == null || list.stream().noneMatch(item -> item != null && code.equals(item.code)));
        MmkvUtils.putString(KEY_SWITCH_LIST, new Gson().toJson(list));
        statusData.postValue(1);
    }

    private void onFailed() {
        statusData.postValue(switches.isEmpty() ? 0 : 2);
    }

    private void apply(List<SwitchItem> list) {
        if (list == null) {
            return;
        }
        for (SwitchItem item : list) {
            if (item != null && item.code != null) {
                switches.put(item.code, item.status == 1);
            }
        }
    }

    /**
     * One switch as the server sends it: its code and status 1 (on) or 0 (off).
     */
    public static class SwitchItem {
        public String code;
        public int status;
    }
}
