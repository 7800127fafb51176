/*
 * Holds a CDN domain string and an OSS domain string as a plain bean; both start null and change
 * only through their setters, which store the given value as is.
 */
package com.lorleno.sports.baselib.entity;

/**
 * DomainEntity.java
 *
 * @Description 域名实体（CDN / OSS）
 */
public class DomainEntity {

    /** CDN 域名相关 */
    private String cdnDomain;

    /** OSS 域名相关 */
    private String ossDomain;

    public String getCdnDomain() { return cdnDomain; }

    public String getOssDomain() { return ossDomain; }

    public void setCdnDomain(String cdnDomain) { this.cdnDomain = cdnDomain; }

    public void setOssDomain(String ossDomain) { this.ossDomain = ossDomain; }
}
