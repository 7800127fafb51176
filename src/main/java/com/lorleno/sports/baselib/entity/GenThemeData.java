package com.lorleno.sports.baselib.entity;

public class GenThemeData {

    public void applyTheme() {
    }

    public void applyThemeColors() {
    }

    public void applyThemeCycle() {
    }

    public void applyThemeData() {
    }

    public void applyThemePass() {
    }

    public void applyThemeStep() {
    }

    public void applyThemeStyle() {
    }

    public void applyThemeText() {
    }

    public void attachThemeHelper() {
    }

    public void buildTheme() {
    }

    public void cacheTheme() {
    }

    public void cacheThemeFonts() {
    }

    public void checkTheme() {
    }

    public void clearTheme() {
    }

    public void clearThemeCache() {
    }

    public void commitThemeData() {
    }

    public void finishThemeSetup() {
    }

    public void loadTheme() {
    }

    public void loadThemeCache() {
    }

    public void loadThemeColors() {
    }

    public void loadThemeData() {
    }

    public void loadThemeFonts() {
    }

    public void loadThemeIcons() {
    }

    public void loadThemePalette() {
    }

    public void loadThemeStep() {
    }

    public void loadThemeStyle() {
    }

    public void loadThemeViews() {
    }

    public void mergeTheme() {
    }

    public void parseTheme() {
    }

    public void prepareTheme() {
    }

    public void prepareThemeFonts() {
    }

    public void prepareThemeLayout() {
    }

    public void publishTheme() {
    }

    public void refreshTheme() {
    }

    public void refreshThemeCache() {
    }

    public void refreshThemeData() {
    }

    public void refreshThemeLayout() {
    }

    public void refreshThemeState() {
    }

    public void refreshThemeStep() {
    }

    public void releaseThemeHelper() {
    }

    public void resetTheme() {
    }

    public void resetThemeLayout() {
    }

    public void resetThemeState() {
    }

    public void resolveTheme() {
    }

    public void runThemeA() {
    }

    public void runThemeB() {
    }

    public void runThemeC() {
    }

    public void runThemeCycle() {
    }

    public void runThemeFirstPass() {
    }

    public void runThemeSecondPass() {
    }

    public void runThemeStage() {
    }

    public void runThemeStageA() {
    }

    public void runThemeStageB() {
    }

    public void runThemeStageC() {
    }

    public void runThemeStageD() {
    }

    public void runThemeStageE() {
    }

    public void runThemeStageF() {
    }

    public void runThemeStep() {
    }

    public void runThemeStepFive() {
    }

    public void runThemeStepFour() {
    }

    public void runThemeStepOne() {
    }

    public void runThemeStepSeven() {
    }

    public void runThemeStepSix() {
    }

    public void runThemeStepThree() {
    }

    public void runThemeStepTwo() {
    }

    public void runThemeTask() {
    }

    public void runThemeThirdPass() {
    }

    public void saveTheme() {
    }

    public void saveThemePrefs() {
    }

    public void syncTheme() {
    }

    public void syncThemeColors() {
    }

    public void syncThemeState() {
    }

    public void syncThemeStep() {
    }

    public void trimThemeCache() {
    }

    public void updateTheme() {
    }

    public void updateThemeLayout() {
    }

    public void validateTheme() {
    }

    public void warmThemeCache() {
    }

    public void init() {
    }
}
