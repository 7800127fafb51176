package router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The match module's score settings (route /MATCH/setting).
 */
public interface MatchSettingService extends IProvider {

    void selectTab(int sportType);
}
