package config;

/**
 * Class names of the screens that shared code opens without depending on the app module.
 */
public interface ActivityConfig {
    String getMainActivityName();

    String getLiveRoomActivityName();

    String getPhoLiActivityName();

    String getDwPromptActivityName();

    String getRConActivityName();

    String getSFootBSVoiActivityName();

    String getOnboardingActivityName();

    String getHSeActivityName();

    String getUColActivityName();

    String getFansListActivityName();
}
