/*
 * Runnable posted after a failed domain-config fetch; it calls fetchDomainConfig again on the same
 * DomainConfigApi.
 */
package app.network;

class ConfigRetryTask implements Runnable {
    final DomainConfigApi domainConfigApi;

    ConfigRetryTask(DomainConfigApi domainConfigApi) {
        this.domainConfigApi = domainConfigApi;
    }

    @Override
    public void run() {
        this.domainConfigApi.fetchDomainConfig();
    }
}
