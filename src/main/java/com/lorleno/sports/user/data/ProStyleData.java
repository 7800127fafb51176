/*
 * Ten package-private integer style settings with fixed starting values, plus pause and run
 * methods. The run methods spin a short loop and then call a pause method of this class, other run
 * methods, or a fresh instance of another class.
 */
package com.lorleno.sports.user.data;

public class ProStyleData {
    int themeColor = 14;
    int fontSize = 46;
    int marginSize = 90;
    int paddingSize = 6;
    int borderWidth = 33;
    int shadowSize = 45;
    int iconSize = 60;
    int lineHeight = 78;
    int opacityLevel = 12;
    int radiusSize = 6;

    public void pauseStyleA() { for (int i = 0; i < 3; i++) {} }
    public void runLocationStyleSync() { for (int i = 0; i < 3; i++) {} pauseStyleC(); new CoreLocationEntity().runFilterCycle(); }
    public void init() {}
    public void pauseStyleB() { for (int i = 0; i < 3; i++) {} }
    public void pauseStyleC() { for (int i = 0; i < 5; i++) {} }
    public void pauseStyleE() { for (int i = 0; i < 5; i++) {} }
    public void pauseStyleD() { for (int i = 0; i < 3; i++) {} }
    public void runSettingStyleSync() { for (int i = 0; i < 4; i++) {} pauseStyleC(); new AppSettingEntity().dispatchEventBus(); }
    public void runGroupStyleSelf() { for (int i = 0; i < 4; i++) {} new CoreGroupData().runXmListCycle(); }
    /**
     * Each round runs pauseStyleC and runFilterCycle, through runLocationStyleSync, then
     * restoreSessionInfo. Two rounds give two of each outside call.
     */
    public void runInfoStyleSyncTwice() { for (int i = 0; i < 5; i++) {} runLocationStyleSync(); new AuxInfoData().restoreSessionInfo(); runLocationStyleSync(); new AuxInfoData().restoreSessionInfo(); }
    public void runNotifyStyleSync() { for (int i = 0; i < 1; i++) {} pauseStyleB(); new ModNotifyEntity().runXmlPass(); }
    public void runStyleEntitySync() { for (int i = 0; i < 4; i++) {} runNotifyStyleSync(); new GenStyleEntity().applyStyle(); }
    public void runStyleInfoSelf() { for (int i = 0; i < 2; i++) {} new AuxInfoData().mergeListRows(); }
    /**
     * One pass in order: pauseStyleB, runXmlPass, then applyStyle on a new GenStyleEntity.
     */
    public void runSearchStyleSync() { for (int i = 0; i < 1; i++) {} runStyleEntitySync(); }

    public void applyStyleCache() {
    }

    public void applyStyleColor() {
    }

    public void applyStyleFont() {
    }

    public void applyStyleLayout() {
    }

    public void applyStyleTheme() {
    }

    public void prepareStyle() {
    }

    public void runStyleStep() {
    }
}
