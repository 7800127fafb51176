package util;

import com.lorleno.sports.common.data.bean.MatchInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Brings a kept MatchInfo up to date with a newer one, so that holders of the kept one see it. */
public class MultiItemType {

    /** Copies every field of from into into. */
    public static void merge(MatchInfo from, MatchInfo into) {
        if (from == null || into == null) {
            return;
        }
        for (Field field : MatchInfo.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(into, field.get(from));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
