package com.lorleno.sports.user.entity;

public class BaseStatusData {

    public void applyStatus() {
    }

    public void applyStatusGrid() {
    }

    public void applyStatusLayout() {
    }

    public void bindStatusAdapter() {
    }

    public void checkStatus() {
    }

    public void checkStatusData() {
    }

    public void clearStatusCache() {
    }

    public void clearStatusQueue() {
    }

    public void flushStatusGrid() {
    }

    public void loadStatus() {
    }

    public void loadStatusCache() {
    }

    public void loadStatusDetail() {
    }

    public void loadStatusFr() {
    }

    public void loadStatusItems() {
    }

    public void loadStatusList() {
    }

    public void loadStatusRecord() {
    }

    public void loadStatusTwo() {
    }

    public void pollStatusValue() {
    }

    public void prepareStatus() {
    }

    public void prepareStatusGrid() {
    }

    public void pushStatusUpdate() {
    }

    public void refreshStatus() {
    }

    public void refreshStatusData() {
    }

    public void refreshStatusEntity() {
    }

    public void refreshStatusView() {
    }

    public void reloadStatus() {
    }

    public void resetStatus() {
    }

    public void resetStatusData() {
    }

    public void runStatusChain() {
    }

    public void statusIdle() {
    }

    public void syncBaseStatus() {
    }

    public void syncStatus() {
    }

    public void syncStatusCache() {
    }

    public void syncStatusState() {
    }

    public void updateStatus() {
    }

    public void updateStatusGrid() {
    }

    public void init() {
    }
}
