/*
 * Plain holder of three public fields, each starting at zero or false.
 */
package com.lorleno.sports1.app.entity;

public class FlowConfig {
    public boolean clientLiveSourceBandwidthReportOpen;
    public int clientLiveSourceBandwidthReportNaturalMinutes;
    public int anchorFansCountShow = 0;
}
