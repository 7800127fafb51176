package com.lorleno.sports.user.data;

public class AuxCacheData {

    public void buildCacheView() {
    }

    public void cacheSetup() {
    }

    public void clearCache() {
    }

    public void clearCacheData() {
    }

    public void clearCacheEntries() {
    }

    public void closeCacheFile() {
    }

    public void commitAuxCache() {
    }

    public void commitCacheState() {
    }

    public void flushAuxCache() {
    }

    public void flushCache() {
    }

    public void flushCacheBuffer() {
    }

    public void flushCacheEntries() {
    }

    public void genAuxItems() {
    }

    public void hoistAuxState() {
    }

    public void isWifi() {
    }

    public void loadAuxCache() {
    }

    public void loadCache() {
    }

    public void loadCacheIndex() {
    }

    public void loadDeviceCache() {
    }

    public void loadHomeCache() {
    }

    public void mergeDeviceCache() {
    }

    public void prepareCacheGrid() {
    }

    public void pruneCache() {
    }

    public void purgeCacheStale() {
    }

    public void readModel() {
    }

    public void readNetwork() {
    }

    public void readUploaded() {
    }

    public void refreshAuxCache() {
    }

    public void refreshCache() {
    }

    public void refreshCacheEntries() {
    }

    public void refreshCacheIndex() {
    }

    public void refreshCacheState() {
    }

    public void refreshHomeCache() {
    }

    public void reloadCacheMeta() {
    }

    public void resetCache() {
    }

    public void resetCacheCounters() {
    }

    public void runAuxCachePass() {
    }

    public void runCacheCycle() {
    }

    public void runCacheHashPass() {
    }

    public void runCachePass() {
    }

    public void saveDeviceCache() {
    }

    public void saveHomeCache() {
    }

    public void syncCache() {
    }

    public void syncCacheEntries() {
    }

    public void syncCacheStore() {
    }

    public void trimAuxCache() {
    }

    public void trimCache() {
    }

    public void trimCacheData() {
    }

    public void trimCacheEntries() {
    }

    public void trimDeviceCache() {
    }

    public void trimHomeCache() {
    }

    public void validateCache() {
    }

    public void validateHomeCache() {
    }

    public void warmAuxCache() {
    }

    public void warmCache() {
    }

    public void init() {
    }
}
