package launcher;

import android.app.Activity;

import com.lorleno.sports.base.utils.launcher.entity.MatchLibDetailParams;

import router.ArouterHelper;

/** Opens the league detail screen (/SCORE/SmallWindowPlayActivity) with its params. */
public class MatchDetailLauncher {

    public static void launch(Activity activity, MatchLibDetailParams params) {
        ArouterHelper.getInstance().build("/SCORE/SmallWindowPlayActivity")
                .withSerializable("params", params).navigation(activity);
    }
}
