package com.lorleno.sports.user.entity;

/**
 * No method of this class reads the scoreWeightP fields.
 */
public class ProAboutEntity {
    int scoreWeightP1 = 88;
    int scoreWeightP2 = 71;
    int scoreWeightP3 = 61;
    int scoreWeightP4 = 75;
    int scoreWeightP5 = 2;
    int scoreWeightP6 = 92;
    int scoreWeightP7 = 26;
    int scoreWeightP8 = 94;
    int scoreWeightP9 = 42;
    int scoreWeightP10 = 32;
    int scoreWeightP11 = 33;
    int scoreWeightP12 = 17;
    int scoreWeightP13 = 90;
    int scoreWeightP14 = 96;
    int scoreWeightP15 = 71;
    int scoreWeightP16 = 84;
    /**
     * Two reloadProfileAbout calls, each on a new VipLayoutData. The idleTickH calls change no
     * state.
     */
    public void pumpLayoutChain() {
        for (int i1 = 0; i1 < 4; i1++) {}
        idleTickH();
        new VipLayoutData().reloadProfileAbout();
        idleTickH();
        new VipLayoutData().reloadProfileAbout();
    }
    public void componentPass() {
        for (int i16 = 0; i16 < 5; i16++) {}
        commonPass();
        new ProComponentData().refreshCameraIdle();
    }
    public void notifyVipChain() {
        for (int i20 = 0; i20 < 2; i20++) {}
        idleTickG();
        new VipAppData().refreshAuxList();
        idleTickG();
        new VipAppData().refreshAuxList();
    }
    /**
     * notifyVipChain runs twice, with two refreshAuxList calls each, so one call makes 4
     * refreshAuxList and 2 loadListAlt calls.
     */
    public void notifyProChain() {
        for (int i11 = 0; i11 < 1; i11++) {}
        notifyVipChain();
        new ProNotifyData().loadListAlt();
        notifyVipChain();
        new ProNotifyData().loadListAlt();
    }
    public void serverPass() {
        for (int i10 = 0; i10 < 5; i10++) {}
        mediaPass();
        new ProServerData().loadHtml();
    }
    public void textCascade() {
        for (int i4 = 0; i4 < 3; i4++) {}
        profileRecurse();
        new ProTextData().loadStyleText();
        profileRecurse();
        new ProTextData().loadStyleText();
    }
    public void mediaPass() {
        for (int i8 = 0; i8 < 4; i8++) {}
        idleTickG();
        new AuxMediaData().syncMediaVipApp();
    }
    public void pluginCascade() {
        for (int i18 = 0; i18 < 5; i18++) {}
        commonPass();
        new ExtPluginEntity().pluginStepK();
        commonPass();
        new ExtPluginEntity().pluginStepK();
    }
    public void idleTickF() {
        for (int i19 = 0; i19 < 4; i19++) {}
    }
    public void idleTickG() {
        for (int i20 = 0; i20 < 2; i20++) {}
    }
    public void sessionPass() {
        for (int i21 = 0; i21 < 4; i21++) {}
        serverPass();
        new AppSessionData().finalizeSessionRecords();
    }
    public void detailCascade() {
        for (int i5 = 0; i5 < 5; i5++) {}
        idleTickI();
        new GenDetailData().syncModScore();
        idleTickI();
        new GenDetailData().syncModScore();
    }
    public void idleTickH() {
        for (int i6 = 0; i6 < 2; i6++) {}
    }
    /**
     * commonPass runs twice, so one call makes 4 reloadProfileAbout, 2 syncSqlGraph and 2
     * editChain calls.
     */
    public void clientPass() {
        for (int i7 = 0; i7 < 1; i7++) {}
        commonPass();
        new XmClientEntity().editChain();
        commonPass();
        new XmClientEntity().editChain();
    }
    public void commonPass() {
        for (int i8 = 0; i8 < 1; i8++) {}
        pumpLayoutChain();
    }
    public void idleTickI() {
        for (int i9 = 0; i9 < 4; i9++) {}
    }
    public void init() {
    }
    public void componentChain() {
        for (int i12 = 0; i12 < 2; i12++) {}
        componentPass();
        new ModComponentEntity().runSessionStartSequence();
    }
    public void vipMediaPass() {
        for (int i14 = 0; i14 < 5; i14++) {}
        mediaPass();
        new VipAppData().refreshMediaPane();
    }
    public void sqlPass() {
        for (int i15 = 0; i15 < 3; i15++) {}
        commonPass();
        new AuxSqlData().syncSqlText();
    }
    /**
     * Work grows through the nesting. gridCascade runs pluginCascade twice, which runs commonPass
     * twice, so one call here makes 16 reloadProfileAbout calls and 8 pluginStepK calls.
     */
    public void jsonCascade() {
        for (int i16 = 0; i16 < 3; i16++) {}
        gridCascade();
        new XmJsonEntity().chainBaseStatus();
        gridCascade();
        new XmJsonEntity().chainBaseStatus();
    }
    public void profileRecurse() {
        for (int i18 = 0; i18 < 3; i18++) {}
        new ModProfileEntity().detailDataUpdate();
    }
    public void gridCascade() {
        for (int i19 = 0; i19 < 4; i19++) {}
        pluginCascade();
        new AppGridData().fetchGridPage();
        pluginCascade();
        new AppGridData().fetchGridPage();
    }
}
