package app.network;

import com.lorleno.sports.common.api.bean.NewLableBean;

import java.util.List;

import app.core.prefs.JsonUtils2;
import app.core.prefs.MmkvUtils;

/**
 * The news labels fetched at start (AppInitializer.onAppStart), kept for the next launch too; the
 * information tab adds one tab per label.
 */
public class LabelRepository {
    private static final String KEY_LABELS = "KEY_NEW_LABLE_LIST";
    private static final LabelRepository INSTANCE = new LabelRepository();

    public static LabelRepository getInstance() {
        return INSTANCE;
    }

    /** null clears the labels. */
    public void saveLabels(List<NewLableBean> labels) {
        MmkvUtils.putString(KEY_LABELS, labels == null ? "" : JsonUtils2.toJson(labels));
    }

    public List<NewLableBean> getLabels() {
        return JsonUtils2.parseList(MmkvUtils.getString(KEY_LABELS, ""), NewLableBean.class);
    }
}
