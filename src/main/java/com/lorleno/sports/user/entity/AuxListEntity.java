/*
 * Chains calls into other entity classes: each run* method spins an empty counting loop, calls a
 * sibling here and then a method on a new instance of another class, while pauseOne returns at
 * once. The nesting fans out fast: one runSplashPassTwice makes 2 runSplashStep, 2 runAboutStep, 4
 * runGridPassTwice, 8 runLevelChain and 16 runPluginStep calls, and so 32 pluginLeafC calls.
 */
package com.lorleno.sports.user.entity;

public class AuxListEntity {
    int levelOne = 88;
    int levelTwo = 55;
    int levelThree = 57;
    int levelFour = 90;
    int levelFive = 10;
    int levelSix = 71;
    int levelSeven = 71;
    int levelEight = 69;
    int levelNine = 81;
    int levelTen = 51;

    /**
     * Each call runs runPluginStep twice, making 4 pluginLeafC calls, alternating with serverChain
     * on two new ProLayoutData objects.
     */
    public void runLevelChain() {
        for (int i = 0; i < 5; i++) {}
        runPluginStep();
        new ProLayoutData().serverChain();
        runPluginStep();
        new ProLayoutData().serverChain();
    }

    public void runSplashPassTwice() {
        for (int i = 0; i < 2; i++) {}
        runSplashStep();
        new BaseAboutEntity().runStatusPair();
        runSplashStep();
        new BaseAboutEntity().runStatusPair();
    }

    public void runSplashStep() {
        for (int i = 0; i < 4; i++) {}
        runAboutStep();
        new AuxSplashEntity().syncSplashNotify();
    }

    public void runGridPassTwice() {
        for (int i = 0; i < 4; i++) {}
        runLevelChain();
        new AppGridData().animateGridRows();
        runLevelChain();
        new AppGridData().animateGridRows();
    }

    public void runHtmlChain() {
        for (int i = 0; i < 1; i++) {}
        pauseOne();
        new BaseHtmlEntity().runHtmlEntity();
    }

    /**
     * Calls runGridPassTwice twice, so one call here reaches runLevelChain 4 times and pluginLeafC
     * 16 times, with detailCascade after each pass.
     */
    public void runAboutStep() {
        for (int i = 0; i < 4; i++) {}
        runGridPassTwice();
        new ProAboutEntity().detailCascade();
        runGridPassTwice();
        new ProAboutEntity().detailCascade();
    }

    public void init() {
    }

    public void runLocationChain() {
        for (int i = 0; i < 3; i++) {}
        pauseOne();
        new ModLocationEntity().runLocationStep();
    }

    /**
     * Makes no call to itself; it runs runEditStep on two separate new ModEditEntity objects.
     */
    public void runEditRecursive() {
        for (int i = 0; i < 1; i++) {}
        new ModEditEntity().runEditStep();
        new ModEditEntity().runEditStep();
    }

    /**
     * Two separate new ExtPluginEntity objects each get one pluginLeafC call, so the two calls
     * share no instance.
     */
    public void runPluginStep() {
        for (int i = 0; i < 5; i++) {}
        new ExtPluginEntity().pluginLeafC();
        new ExtPluginEntity().pluginLeafC();
    }

    public void pauseOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void clearList() {
    }

    public void filterList() {
    }

    public void finishListPass() {
    }

    public void loadList() {
    }

    public void loadListData() {
    }

    public void loadListEntity() {
    }

    public void prepareList() {
    }

    public void refreshAuxList() {
    }

    public void refreshList() {
    }

    public void runContactStep() {
    }

    public void runListChain() {
    }

    public void runListCycle() {
    }

    public void runListPass() {
    }

    public void runListStep() {
    }

    public void sortList() {
    }
}
