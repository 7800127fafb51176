package worldcup;

import com.lorleno.sports.baselib.api.data.WorldCupBean;

import java.util.List;

import app.core.prefs.JsonUtils2;
import app.core.prefs.MmkvUtils;

/**
 * The featured events fetched at start (AppInitializer.onAppStart), kept for the next launch too:
 * stage one feeds the match home's event tabs, stage two the material home's league tabs.
 */
public class WorldCupManager {
    private static final String KEY_STAGE_ONE = "KEY_WORLD_CUP_STAGE_ONE";
    private static final String KEY_STAGE_TWO = "KEY_WORLD_CUP_STAGE_TWO";
    private static final WorldCupManager INSTANCE = new WorldCupManager();

    public static WorldCupManager getInstance() {
        return INSTANCE;
    }

    /** null clears the stage. */
    public void saveStageOne(List<WorldCupBean> list) {
        MmkvUtils.putString(KEY_STAGE_ONE, list == null ? "" : JsonUtils2.toJson(list));
    }

    public void saveStageTwo(List<WorldCupBean> list) {
        MmkvUtils.putString(KEY_STAGE_TWO, list == null ? "" : JsonUtils2.toJson(list));
    }

    public List<WorldCupBean> getWorldCupList() {
        return JsonUtils2.parseList(MmkvUtils.getString(KEY_STAGE_ONE, ""), WorldCupBean.class);
    }

    public List<WorldCupBean> getLeagues() {
        return JsonUtils2.parseList(MmkvUtils.getString(KEY_STAGE_TWO, ""), WorldCupBean.class);
    }

    /** The stage-one event named name, or null. */
    public WorldCupBean findByName(String name) {
        List<WorldCupBean> list = getWorldCupList();
        if (list != null) {
            for (WorldCupBean bean : list) {
                if (bean != null && bean.getLeagueName() != null && bean.getLeagueName().equals(name)) return bean;
            }
        }
        return null;
    }
}
