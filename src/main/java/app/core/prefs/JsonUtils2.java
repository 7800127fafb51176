package app.core.prefs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON to and from objects, over Gson. Null or empty text gives null (an empty list for the list
 * forms).
 */
public final class JsonUtils2 {
    private static final Gson GSON = new Gson();

    private JsonUtils2() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> itemType) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, itemType).getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static <T> List<T> parseList(String json, Class<T> itemType) {
        return fromJsonList(json, itemType);
    }

    public static Map<String, Object> toMap(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
    }
}
