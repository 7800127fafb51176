package app.score.query;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set of fields for one sport. A pushed value whose field name is registered here is read into
 * the field's type and posted on the field's path (a LiveEventBus key).
 */
public class ScoreRequest {

    private static final Gson GSON = new Gson();

    protected int sport = 1;

    private final Map<String, FieldQueryBuilder> fields = new ConcurrentHashMap<>();

    public void addField(String key, FieldQueryBuilder field) {
        fields.put(key, field);
    }

    public void updateValue(String field, String value) {
        FieldQueryBuilder query = field == null ? null : fields.get(field);
        if (query == null || value == null) {
            return;
        }
        Object parsed = query.type == null || query.type == String.class ? value : GSON.fromJson(value, query.type);
        if (parsed != null) {
            LiveEventBus.get(query.path).post(parsed);
        }
    }
}
