package model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad-attribution report for vivo (built by app.upload.VivoUploader, sent by
 * adreport.VivoReporter as JSON through util.ReportParams): the app, source and advertiser ids
 * and a list of events; the extra map goes as form parameters, not in the JSON.
 */
public class VivoEvent {
    private String pkgName;
    private String srcType;
    private String srcId;
    private String advertiserId;
    private String clientId;
    private List<VivoEventItem> dataList = new ArrayList<>();
    private transient Map<String, String> params = new HashMap<>();

    public String getPkgName() {
        return pkgName;
    }

    public void setAppPackageName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getSrcType() {
        return srcType;
    }

    public void setSource(String srcType) {
        this.srcType = srcType;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public void setAdvertiserId(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public List<VivoEventItem> getDataList() {
        return dataList;
    }

    public void setData(List<VivoEventItem> dataList) {
        this.dataList = dataList;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setExtra(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "VivoEvent{pkgName=" + pkgName + ", srcType=" + srcType + ", srcId=" + srcId
                + ", advertiserId=" + advertiserId + ", dataList=" + dataList + "}";
    }

    public static class VivoEventItem {
        private String cvType;
        private String cvTime;
        private String userIdType;
        private String userId;

        public void setEventType(String cvType) {
            this.cvType = cvType;
        }

        public void setEventTime(String cvTime) {
            this.cvTime = cvTime;
        }

        public void setUserIdType(String userIdType) {
            this.userIdType = userIdType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            return "{cvType=" + cvType + ", cvTime=" + cvTime + ", userIdType=" + userIdType + "}";
        }
    }
}
