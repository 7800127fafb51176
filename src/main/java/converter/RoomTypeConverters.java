package converter;

import androidx.room.TypeConverter;

import java.util.List;

import app.core.prefs.JsonUtils2;

/**
 * How AppDatabase stores list columns: as JSON text.
 */
public class RoomTypeConverters {
    @TypeConverter
    public static String fromStringList(List<String> list) {
        return list == null ? null : JsonUtils2.toJson(list);
    }

    @TypeConverter
    public static List<String> toStringList(String json) {
        return json == null ? null : JsonUtils2.parseList(json, String.class);
    }
}
