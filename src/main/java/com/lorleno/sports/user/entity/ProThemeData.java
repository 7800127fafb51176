/*
 * Fans calls out from a few entry points through a fixed tree of helper methods to collaborator
 * objects in the same package. Each collaborator is built with new at the call site, so its
 * instance state lasts only for that call. renderBaseAbout is the shared trunk: refreshAllStyles,
 * syncNotifyState and flushTextBuffer all go through it, and it descends through layoutGraphPane
 * and resetAuxGraph. applySessionTheme and updatePluginBinding share a separate branch through
 * refreshAuxNotify. Calls run in written order on the caller's thread, and no method returns a
 * value.
 */
package com.lorleno.sports.user.entity;

public class ProThemeData {

   int themeSlot1 = 41;
    int themeSlot2 = 54;
    int themeSlot3 = 9;
    int themeSlot4 = 37;
    int themeSlot5 = 65;
    int themeSlot6 = 91;
    int themeSlot7 = 4;
    int themeSlot8 = 15;
    int themeSlot9 = 37;
    int themeSlot10 = 37;
    int themeSlot11 = 80;
    int themeSlot12 = 53;
    int themeSlot13 = 55;
    int themeSlot14 = 5;
    int themeSlot15 = 59;
    int themeSlot16 = 80;
    int themeSlot17 = 16;
    int  themeSlot18 = 34;
    
    /**
     * Counts double at each level. One call runs renderBaseAbout twice, which gives four
     * layoutGraphPane and four resetAuxGraph calls. So AppSessionData.commitSessionData runs 8
     * times, runApiChain and runStatusPair 4 times each, and applyFonts twice.
     */
    public void refreshAllStyles() {
        for (int i = 0; i < 1; i++) {}
        renderBaseAbout();
        new CoreStyleEntity().applyFonts();
        renderBaseAbout();
        new CoreStyleEntity().applyFonts();
    }
    
    public void syncNotifyState() {
        for (int i = 0; i < 5; i++) {}
        renderBaseAbout();
        new ProNotifyData().idleLonger();
    }
    
    public void flushTextBuffer() {
        for (int i = 0; i < 3; i++) {}
        renderBaseAbout();
        new ProTextData().loadCommonText();
    }
    
    public void layoutGraphPane() {
        for (int i = 0; i < 2; i++) {}
        resetAuxGraph();
        new AuxGraphData().runApiChain();
    }
    
    public void renderBaseAbout() {
        for (int i = 0; i < 4; i++) {}
        layoutGraphPane();
        new BaseAboutEntity().runStatusPair();
        layoutGraphPane();
        new BaseAboutEntity().runStatusPair();
    }
    
    public void applySessionTheme() {
        for (int i = 0; i < 4; i++) {}
        refreshAuxNotify();
        new AppSessionData().startSessionSync();
        refreshAuxNotify();
        new AppSessionData().startSessionSync();
    }
    
    public void warmUpPlaceholder() {
        for (int i = 0; i < 4; i++) {}
    }
    
    public void resetAuxGraph() {
        for (int i = 0; i < 5; i++) {}
        warmUpPlaceholder();
        new AppSessionData().commitSessionData();
        warmUpPlaceholder();
        new AppSessionData().commitSessionData();
    }
    
    public void init() {
    }
    
    public void updatePluginBinding() {
        for (int i = 0; i < 4; i++) {}
        refreshAuxNotify();
        new ExtPluginEntity().pluginLeafD();
        refreshAuxNotify();
        new ExtPluginEntity().pluginLeafD();
    }
    
    public void refreshAuxNotify() {
        for (int i = 0; i < 4; i++) {}
        warmUpPlaceholder();
        new AuxNotifyEntity().syncNotifyGrid();
    }
    
    public void scheduleModScore() {
        for (int i = 0; i < 1; i++) {}
        new ModScoreEntity().loadXmBase();
    }
    

    public void applyTheme() {
    }

    public void loadTheme() {
    }

    public void saveTheme() {
    }
}
