package router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The score settings of the match module: selectTab adds a sport (1 football, 2 basketball,
 * 3 baseball, 5 tennis) to the sports whose settings tabs are shown, in the order given.
 */
@Route(path = "/MATCH/setting")
public class MatchSettingProvider implements MatchSettingService {

    private final Set<Integer> tabs = new LinkedHashSet<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public void selectTab(int sportType) {
        tabs.add(sportType);
    }
}
