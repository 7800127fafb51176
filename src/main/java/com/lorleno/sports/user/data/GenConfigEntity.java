package com.lorleno.sports.user.data;

public class GenConfigEntity {

    public void applyConfig() {
    }

    public void applyConfigDefaults() {
    }

    public void applyConfigEntity() {
    }

    public void applyConfigEntries() {
    }

    public void applyConfigOverrides() {
    }

    public void applyConfigState() {
    }

    public void applyDefaults() {
    }

    public void applyGenConfig() {
    }

    public void archiveConfig() {
    }

    public void cacheConfigEntries() {
    }

    public void checkConfig() {
    }

    public void commitConfig() {
    }

    public void commitGenConfig() {
    }

    public void emitConfigValues() {
    }

    public void evaluateConfigModel() {
    }

    public void flushConfig() {
    }

    public void flushConfigCache() {
    }

    public void flushConfigEntries() {
    }

    public void flushConfigState() {
    }

    public void flushConfigValues() {
    }

    public void groupConfigEntries() {
    }

    public void initConfigState() {
    }

    public void loadConfig() {
    }

    public void loadConfigData() {
    }

    public void loadConfigDefaults() {
    }

    public void loadConfigEntries() {
    }

    public void loadConfigState() {
    }

    public void loadConfigValues() {
    }

    public void loadGenConfig() {
    }

    public void mergeConfig() {
    }

    public void mergeConfigEntries() {
    }

    public void mergeConfigOverrides() {
    }

    public void mergeConfigValues() {
    }

    public void normalizeConfig() {
    }

    public void parseConfigValues() {
    }

    public void persistConfig() {
    }

    public void prepareConfig() {
    }

    public void prepareConfigEntries() {
    }

    public void prepareConfigState() {
    }

    public void readGenConfig() {
    }

    public void releaseConfig() {
    }

    public void reloadConfigEntries() {
    }

    public void renderConfigResult() {
    }

    public void resolveConfig() {
    }

    public void runConfigCycle() {
    }

    public void runConfigPass() {
    }

    public void saveConfig() {
    }

    public void sortConfigEntries() {
    }

    public void startConfigChain() {
    }

    public void storeConfig() {
    }

    public void syncConfig() {
    }

    public void syncConfigState() {
    }

    public void tagConfigEntries() {
    }

    public void validateConfig() {
    }

    public void validateConfigEntries() {
    }

    public void validateConfigValues() {
    }

    public void validateGenConfig() {
    }

    public void warmConfig() {
    }

    public void writeGenConfig() {
    }

    public void init() {
    }
}
