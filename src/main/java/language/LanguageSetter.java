package language;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.core.prefs.MmkvUtils;
import model.SettingEvent;
import settings.ScoreNotifier;

/**
 * Saves the football score list's team-name language (1 simplified, 2 traditional Chinese,
 * 3 English) and tells the football settings and lists.
 */
public class LanguageSetter {

    public static void setLanguage(int language) {
        MmkvUtils.putInt("f_language", language);
        ScoreNotifier.footballSettings.language = language;
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_language", 1));
    }
}
