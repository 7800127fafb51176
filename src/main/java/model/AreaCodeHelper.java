package model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorleno.sports.baselib.data.UserAreaNo;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.res.RawResources;

/**
 * The calling codes of the countries and regions (res/raw/area_no.json), grouped under the first
 * letter of their English names for the list and its letter index.
 */
public class AreaCodeHelper {

    /** The areas sorted by English name; an empty list if the file can't be read. */
    public static List<UserAreaNo> getAreaNos(Context context) {
        List<UserAreaNo> list = null;
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(RawResources.area_no), StandardCharsets.UTF_8)) {
            list = new Gson().fromJson(reader, new TypeToken<List<UserAreaNo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            return new ArrayList<>();
        }
        List<UserAreaNo> sorted = new ArrayList<>(list);
        Collections.sort(sorted, (a, b) -> letterOf(a).equals(letterOf(b))
                ? String.valueOf(a.getEnName()).compareToIgnoreCase(String.valueOf(b.getEnName()))
                : letterOf(a).compareTo(letterOf(b)));
        return sorted;
    }

    /** The index letters of the areas, each once, in list order. */
    public static List<String> buildIndexLetters(List<UserAreaNo> areas) {
        List<String> letters = new ArrayList<>();
        for (UserAreaNo area : areas) {
            String letter = letterOf(area);
            if (!letters.contains(letter)) {
                letters.add(letter);
            }
        }
        return letters;
    }

    public static List<AreaCodeItem> buildAreaCodeItems(List<UserAreaNo> areas) {
        List<AreaCodeItem> items = new ArrayList<>();
        for (UserAreaNo area : areas) {
            items.add(new AreaCodeItem(area, letterOf(area)));
        }
        return items;
    }

    /** The upper-case first letter of the English name, "#" when it doesn't start with a letter. */
    private static String letterOf(UserAreaNo area) {
        String name = area == null ? null : area.getEnName();
        if (name == null || name.isEmpty() || !Character.isLetter(name.charAt(0))) {
            return "#";
        }
        return String.valueOf(Character.toUpperCase(name.charAt(0)));
    }
}
