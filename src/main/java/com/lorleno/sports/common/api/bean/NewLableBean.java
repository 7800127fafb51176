/*
 * Plain holder for a label name and a URL, with getters and setters and no checks.
 */
package com.lorleno.sports.common.api.bean;

public class NewLableBean {

    private String lableName;
    private String url;

    public String getLableName() {
        return lableName;
    }

    public String getUrl() {
        return url;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
