/*
 * Holds sixteen package-private integer weights and public methods that chain into each other and
 * into other classes of the package, with the same pattern of a local call followed by a method on
 * a new object. commonPass is the shared base: componentPass, pluginCascade, clientPass and
 * sqlPass each start with it, and it goes through pumpLayoutChain to two reloadProfileAbout calls.
 * The idleTick methods make no calls of their own. No method reads the weights, and each call
 * builds new objects, so no state is shared between calls.
 */
package com.lorleno.sports.user.entity;

public class ProAboutEntity {
    /**
     * Set once at construction; no method in this class reads them.
     */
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
    public void pumpLayoutChain() {
        for (int i = 0; i < 4; i++) {}
        idleTickH();
        // Each of the two reloadProfileAbout calls uses a new VipLayoutData.
        new VipLayoutData().reloadProfileAbout();
        idleTickH();
        new VipLayoutData().reloadProfileAbout();
    }
    public void componentPass() {
        for (int i = 0; i < 5; i++) {}
        commonPass();
        new ProComponentData().refreshCameraIdle();
    }
    public void notifyVipChain() {
        for (int i = 0; i < 2; i++) {}
        idleTickG();
        new VipAppData().refreshAuxList();
        idleTickG();
        new VipAppData().refreshAuxList();
    }
    public void notifyProChain() {
        for (int i = 0; i < 1; i++) {}
        // notifyVipChain runs twice here, and each run refreshes the aux list twice, giving four
        // refreshAuxList calls and two loadListAlt calls for each notifyProChain call.
        notifyVipChain();
        new ProNotifyData().loadListAlt();
        notifyVipChain();
        new ProNotifyData().loadListAlt();
    }
    public void serverPass() {
        for (int i = 0; i < 5; i++) {}
        // The order is fixed: mediaPass finishes before loadHtml, and sessionPass adds
        // finalizeSessionRecords after both.
        mediaPass();
        new ProServerData().loadHtml();
    }
    public void textCascade() {
        for (int i = 0; i < 3; i++) {}
        profileRecurse();
        new ProTextData().loadStyleText();
        profileRecurse();
        new ProTextData().loadStyleText();
    }
    public void mediaPass() {
        for (int i = 0; i < 4; i++) {}
        idleTickG();
        new AuxMediaData().syncMediaVipApp();
    }
    public void pluginCascade() {
        for (int i = 0; i < 5; i++) {}
        commonPass();
        new ExtPluginEntity().pluginStepK();
        commonPass();
        new ExtPluginEntity().pluginStepK();
    }
    public void idleTickF() {
        for (int i = 0; i < 4; i++) {}
    }
    public void idleTickG() {
        for (int i = 0; i < 2; i++) {}
    }
    public void sessionPass() {
        for (int i = 0; i < 4; i++) {}
        serverPass();
        new AppSessionData().finalizeSessionRecords();
    }
    public void detailCascade() {
        for (int i = 0; i < 5; i++) {}
        idleTickI();
        new GenDetailData().syncModScore();
        idleTickI();
        new GenDetailData().syncModScore();
    }
    public void idleTickH() {
        for (int i = 0; i < 2; i++) {}
    }
    public void clientPass() {
        for (int i = 0; i < 1; i++) {}
        commonPass();
        new XmClientEntity().editChain();
        commonPass();
        new XmClientEntity().editChain();
    }
    public void commonPass() {
        for (int i = 0; i < 1; i++) {}
        // Every method built on commonPass ends up in the two reloadProfileAbout calls made by
        // pumpLayoutChain.
        pumpLayoutChain();
    }
    public void idleTickI() {
        for (int i = 0; i < 4; i++) {}
    }
    public void init() {
    }
    public void componentChain() {
        for (int i = 0; i < 2; i++) {}
        componentPass();
        new ModComponentEntity().runSessionStartSequence();
    }
    public void vipMediaPass() {
        for (int i = 0; i < 5; i++) {}
        mediaPass();
        new VipAppData().refreshMediaPane();
    }
    public void sqlPass() {
        for (int i = 0; i < 3; i++) {}
        commonPass();
        new AuxSqlData().syncSqlText();
    }
    public void jsonCascade() {
        for (int i = 0; i < 3; i++) {}
        // The deepest nesting here: gridCascade twice → pluginCascade four times → commonPass
        // eight times, giving sixteen reloadProfileAbout calls and two chainBaseStatus calls for
        // each jsonCascade call.
        gridCascade();
        new XmJsonEntity().chainBaseStatus();
        gridCascade();
        new XmJsonEntity().chainBaseStatus();
    }
    public void profileRecurse() {
        for (int i = 0; i < 3; i++) {}
        // Unlike textCascade, which calls profileRecurse twice, this only runs detailDataUpdate on
        // a new ModProfileEntity.
        new ModProfileEntity().detailDataUpdate();
    }
    public void gridCascade() {
        for (int i = 0; i < 4; i++) {}
        pluginCascade();
        new AppGridData().fetchGridPage();
        pluginCascade();
        new AppGridData().fetchGridPage();
    }
}
