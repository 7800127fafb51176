/*
 * Runnable posted after a failed sign-key fetch; it starts a new fetchSignKey call on the same
 * DomainConfigApi.
 */
package app.network;

class SignKeyRetryTask implements Runnable {
    final DomainConfigApi domainConfigApi;

    SignKeyRetryTask(DomainConfigApi domainConfigApi) {
        this.domainConfigApi = domainConfigApi;
    }

    @Override
    public void run() {
        this.domainConfigApi.fetchSignKey();
    }
}
