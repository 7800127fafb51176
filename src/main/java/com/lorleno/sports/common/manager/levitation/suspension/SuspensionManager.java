/*
 * Keeps one process-wide map of floating items keyed by id and mirrors it to MMKV storage as a
 * single JSON list. loadFromStorage rebuilds the map from that stored list. saveItem and
 * removeItem change the map, rewrite the whole list and post true on the
 * "key_suspension_window_data" bus so observers can refresh.
 */
package com.lorleno.sports.common.manager.levitation.suspension;

import android.text.TextUtils;

import app.core.prefs.JsonUtils2;
import app.core.prefs.MmkvUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuspensionManager {
    /**
     * Created eagerly when the class loads, and the private constructor means getInstance always
     * returns this one object.
     */
    private static final SuspensionManager instance = new SuspensionManager();
    /**
     * This is a HashMap, so the order written to storage is not defined, and readers that need an
     * order sort the items themselves.
     */
    private final Map<String, SuspensionItem> items = new HashMap<>();

    private SuspensionManager() {
    }

    public static SuspensionManager getInstance() {
        return instance;
    }

    public boolean hasItem(String newsId) {
        return items.containsKey(newsId);
    }

    public Map<String, SuspensionItem> getItems() {
        return items;
    }

    public int size() {
        return items.size();
    }

    public void loadFromStorage() {
        // The map is cleared first so that a missing or empty stored string leaves it empty rather
        // than stale.
        items.clear();
        String jsonData = MmkvUtils.getString("SUSPENSION_DATA");
        if (!TextUtils.isEmpty(jsonData)) {
            List<SuspensionItem> temp = JsonUtils2.fromJsonList(jsonData, SuspensionItem.class);
            if (this.items != null && temp != null) {
                for (SuspensionItem suspensionItem : temp) {
                    // Items that share an id collapse to the last one in the stored list.
                    this.items.put(suspensionItem.id, suspensionItem);
                }
            }
        }
    }

    public void removeItem(String id) {
        items.remove(id);
        List<SuspensionItem> data = new ArrayList<>();
        for (Map.Entry<String, SuspensionItem> newsListItem : items.entrySet()) {
            data.add(newsListItem.getValue());
        }
        MmkvUtils.putString("SUSPENSION_DATA", JsonUtils2.toJson(data));
        LiveEventBus.get("key_suspension_window_data", Boolean.class).post(true);
    }

    public void saveItem(SuspensionItem item) {
        // An existing item with the same id is replaced, so saving it twice keeps one entry.
        items.put(item.id, item);

        List<SuspensionItem> temp = new ArrayList<>();
        for (Map.Entry<String, SuspensionItem> newsListItem : items.entrySet()) {
            temp.add(newsListItem.getValue());
        }
        //保存
        MmkvUtils.putString("SUSPENSION_DATA", JsonUtils2.toJson(temp));
        LiveEventBus.get("key_suspension_window_data", Boolean.class).post(true);
    }
}
