package config;

import app.network.ApiHelper;

import strings.StringRes2;

/**
 * The server of each environment (BuildUtils' env) and its backup, and the HTTP cache's folder.
 * Every environment is the configured server (ApiHelper.getServerUrl, this machine by default).
 */
public class DomainConstants {
    public static final String prodDomain = ApiHelper.getServerUrl();
    public static final String prodDomainBackup = ApiHelper.getServerUrl();
    public static final String testDomain = ApiHelper.getServerUrl();
    public static final String testDomainBackup = ApiHelper.getServerUrl();
    public static final String devDomain = ApiHelper.getServerUrl();
    public static final String devDomainBackup = ApiHelper.getServerUrl();
    public static final String defaultDomain = ApiHelper.getServerUrl();
    public static final String defaultDomainBackup = ApiHelper.getServerUrl();
    public static final String cacheDirName = StringRes2.HTTP_CACHE_DIR;
}
