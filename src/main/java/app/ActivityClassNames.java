/*
 * Implements ActivityConfig by mapping each screen role to the fully qualified class name of one
 * activity, read through Class.getName() on that class's literal. The values are plain strings, so
 * code that holds only the config can name a screen without importing its class. Renaming or
 * moving one of these activities changes the string returned, and nothing else here needs
 * updating.
 */
package app;

import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports.qmty.ui.detail.activity.OnboardingActivity;
import com.lorleno.sports.qmty.ui.detail.activity.PhoLiActivity;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports.qmty.ui.detail.activity.SFootBSVoiActivity;
import com.lorleno.sports.qmty3.ui.activity.DWPromptActivity;
import com.lorleno.sports.qmty3.ui.activity.FansListActivity;
import com.lorleno.sports.qmty3.ui.activity.LiveRoomActivity;
import com.lorleno.sports.qmty3.ui.activity.UColActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import config.ActivityConfig;

public class ActivityClassNames implements ActivityConfig {

  /**
   * The main screen role resolves to SkinMActivity, and every other getter returns the class whose
   * name matches its own apart from letter case.
   */
  @Override
  public String getMainActivityName() {
    return SkinMActivity.class.getName();
  }

  @Override
  public String getLiveRoomActivityName() {
    return LiveRoomActivity.class.getName();
  }

  @Override
  public String getPhoLiActivityName() {
    return PhoLiActivity.class.getName();
  }

  @Override
  public String getDwPromptActivityName() {
    return DWPromptActivity.class.getName();
  }

  @Override
  public String getRConActivityName() {
    return RConActivity.class.getName();
  }

  @Override
  public String getSFootBSVoiActivityName() {
    return SFootBSVoiActivity.class.getName();
  }

  @Override
  public String getOnboardingActivityName() {
    return OnboardingActivity.class.getName();
  }

  @Override
  public String getHSeActivityName() {
    return HSeActivity.class.getName();
  }

  @Override
  public String getUColActivityName() {
    return UColActivity.class.getName();
  }

  @Override
  public String getFansListActivityName() {
    return FansListActivity.class.getName();
  }
}
