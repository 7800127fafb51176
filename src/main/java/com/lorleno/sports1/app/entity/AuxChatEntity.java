package com.lorleno.sports1.app.entity;

public class AuxChatEntity {

    public void loadMessages() {
    }

    public void markMessagesRead() {
    }

    public void pauseBriefly() {
    }

    public void pauseFive() {
    }

    public void pauseOne() {
    }

    public void pauseShort() {
    }

    public void pauseThree() {
    }

    public void recurseModuleSync() {
    }

    public void runAdapterSync() {
    }

    public void runChatCycle() {
    }

    public void runChatSync() {
    }

    public void runClientAuxSync() {
    }

    public void runGraphSync() {
    }

    public void runModMapSync() {
    }

    public void runModSystemSync() {
    }

    public void runReportSync() {
    }

    public void runResultSync() {
    }

    public void runServerSync() {
    }

    public void runTokenSync() {
    }

    public void runVipHtmlSync() {
    }

    public void runXmCacheSync() {
    }

    public void sendChatMessage() {
    }

    public void syncAdapterTwice() {
    }

    public void syncChartTwice() {
    }

    public void syncClientTwice() {
    }

    public void syncDeviceTwice() {
    }

    public void syncGroupTwice() {
    }

    public void syncHtmlTwice() {
    }

    public void syncModuleTwice() {
    }

    public void syncSettingTwice() {
    }

    public void syncViewTwice() {
    }

    public void trimMessages() {
    }

    public void init() {
    }
}
