package com.lorleno.sports1.app.entity;

public class AuxClientData {

    public void applyClientConfig() {
    }

    public void applyConfig() {
    }

    public void checkClientData() {
    }

    public void checkConnection() {
    }

    public void connectAuxLink() {
    }

    public void connectClient() {
    }

    public void flushMediaCache() {
    }

    public void idleFour() {
    }

    public void idleOne() {
    }

    public void idleThree() {
    }

    public void idleTwo() {
    }

    public void idleWait() {
    }

    public void initClient() {
    }

    public void loadClientFeedback() {
    }

    public void loadConfig() {
    }

    public void pauseTwo() {
    }

    public void prepareClientHelper() {
    }

    public void readClientConfig() {
    }

    public void recurseHtmlSync() {
    }

    public void refreshClientData() {
    }

    public void resetClient() {
    }

    public void runAuthDataSync() {
    }

    public void runBaseSync() {
    }

    public void runCacheSync() {
    }

    public void runChartSync() {
    }

    public void runChatChain() {
    }

    public void runChatSync() {
    }

    public void runClientCycle() {
    }

    public void runColorSync() {
    }

    public void runHtmlFetch() {
    }

    public void runMainSync() {
    }

    public void runNotifyFetch() {
    }

    public void runNotifySync() {
    }

    public void runPlayerChain() {
    }

    public void runPlayerSync() {
    }

    public void runPluginChain() {
    }

    public void runPluginSync() {
    }

    public void runProSync() {
    }

    public void runReportChain() {
    }

    public void runSettingSync() {
    }

    public void saveClientConfig() {
    }

    public void syncApiTwice() {
    }

    public void syncAuthTwice() {
    }

    public void syncChartOnce() {
    }

    public void syncGroupDataTwice() {
    }

    public void syncHtmlApiTwice() {
    }

    public void syncHtmlPair() {
    }

    public void syncPlayerTwice() {
    }

    public void syncReportTwice() {
    }

    public void syncTokenTwice() {
    }

    public void updateHeaders() {
    }

    public void validateClientConfig() {
    }

    public void init() {
    }
}
