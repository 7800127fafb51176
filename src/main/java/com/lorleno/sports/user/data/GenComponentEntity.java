package com.lorleno.sports.user.data;

public class GenComponentEntity {

    public void applyTheme() {
    }

    public void attachComponents() {
    }

    public void attachListeners() {
    }

    public void bindComponent() {
    }

    public void bindComponentCache() {
    }

    public void bindComponentViews() {
    }

    public void bindComponents() {
    }

    public void bindGenComponents() {
    }

    public void bindViews() {
    }

    public void buildComponent() {
    }

    public void buildComponents() {
    }

    public void commitComponentState() {
    }

    public void commitGenComponents() {
    }

    public void componentSweep() {
    }

    public void detachComponents() {
    }

    public void flushComponentIndex() {
    }

    public void flushComponents() {
    }

    public void initComponentState() {
    }

    public void layoutComponents() {
    }

    public void loadComponents() {
    }

    public void loadSettings() {
    }

    public void measureComponents() {
    }

    public void notifyComponents() {
    }

    public void pollComponentStatus() {
    }

    public void prepareComponents() {
    }

    public void prepareData() {
    }

    public void primeComponentState() {
    }

    public void pruneGenComponents() {
    }

    public void refreshComponent() {
    }

    public void refreshComponentEntity() {
    }

    public void refreshComponentEntry() {
    }

    public void refreshComponentList() {
    }

    public void refreshComponents() {
    }

    public void releaseComponent() {
    }

    public void releaseComponentHandles() {
    }

    public void releaseComponents() {
    }

    public void resetComponentData() {
    }

    public void resetComponents() {
    }

    public void resetGenComponents() {
    }

    public void resolveComponentLinks() {
    }

    public void runAppSequence() {
    }

    public void runComponentCycle() {
    }

    public void runComponentPass() {
    }

    public void runGenGroup() {
    }

    public void runGenLeaf() {
    }

    public void runGenTick() {
    }

    public void runSceneAndData() {
    }

    public void scanComponents() {
    }

    public void spinComponentGen() {
    }

    public void startTimer() {
    }

    public void syncComponentQueue() {
    }

    public void syncComponentState() {
    }

    public void syncComponents() {
    }

    public void syncGenComponents() {
    }

    public void updateComponents() {
    }

    public void warmGenComponents() {
    }

    public void init() {
    }
}
