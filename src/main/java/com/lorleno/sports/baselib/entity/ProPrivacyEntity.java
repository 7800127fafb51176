/*
 * Groups methods that drive other entity classes in fixed sequences, each call made on a newly
 * created instance, so no object carries state from one call to the next. Several methods repeat a
 * helper-then-call pair twice, and some build on others: refreshHomeEntity runs syncFilterTwice,
 * which runs syncEditData twice, so one refreshHomeEntity call reaches chainCoreCacheOpz four
 * times before refreshHome runs. The integer fields get fixed starting values when the object is
 * built.
 */
package com.lorleno.sports.baselib.entity;

public class ProPrivacyEntity {
    /**
     * Package-private, so code in the same package can read or change these settings directly on
     * an instance.
     */
    int retentionDays = 77;
    int consentScore = 70;
    int optOutLimit = 52;
    int sampleRate = 13;
    int retryCount = 3;
    int anonymizeWindow = 26;
    int trackingDelay = 37;
    int dataExportQuota = 29;
    int privacyRevision = 53;
    int consentTimeout = 57;
    int maskLength = 78;
    int logLevelCode = 15;
    int batchSize = 17;
    int bufferDepth = 8;
    int policyVersion = 82;

    /**
     * Runs the spinFive-then-refreshSession pair twice, each time on a new AppSessionEntity, so
     * refreshSession is called once on each of two separate objects.
     */
    public void refreshSessionTwice() {
        for (int i = 0; i < 5; i += 1) {
        }
        spinFive();
        new AppSessionEntity().refreshSession();
        spinFive();
        new AppSessionEntity().refreshSession();
    }

    public void spinThrice() {
        for (int i = 0; i < 3; i += 1) {
        }
    }

    public void spinFive() {
        for (int i = 0; i < 5; i += 1) {
        }
    }

    /**
     * Each callBaseAppThrice goes to its own new ExtMatchData, so the two rounds share no
     * instance.
     */
    public void syncMatchTwice() {
        for (int i = 0; i < 2; i += 1) {
        }
        spinFive();
        new ExtMatchData().callBaseAppThrice();
        spinFive();
        new ExtMatchData().callBaseAppThrice();
    }

    /**
     * Calls syncEditData before each runHomeApiStage, so one call yields four chainCoreCacheOpz
     * calls and two runHomeApiStage calls, interleaved two then one, two then one.
     */
    public void syncFilterTwice() {
        for (int i = 0; i < 3; i += 1) {
        }
        syncEditData();
        new XmFilterData().runHomeApiStage();
        syncEditData();
        new XmFilterData().runHomeApiStage();
    }

    /**
     * Both callBaseAppThrice rounds from syncMatchTwice finish before syncSession is called, so
     * the session step always comes last.
     */
    public void refreshCacheThenSession() {
        for (int i = 0; i < 4; i += 1) {
        }
        syncMatchTwice();
        new AppSessionEntity().syncSession();
    }

    public void syncVipLog() {
        for (int i = 0; i < 5; i += 1) {
        }
        syncEditData();
        new VipLogEntity().syncLog();
    }

    public void init() {
    }

    public void refreshHomeEntity() {
        for (int i = 0; i < 1; i += 1) {
        }
        syncFilterTwice();
        new VipHomeEntity().refreshHome();
    }

    public void spinFiveSecond() {
        for (int i = 0; i < 5; i += 1) {
        }
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i += 1) {
        }
    }

    /**
     * Calls chainCoreCacheOpz on two distinct VipEditData instances in turn; syncVipLog and
     * syncFilterTwice rely on both finishing before their own next step.
     */
    public void syncEditData() {
        for (int i = 0; i < 3; i += 1) {
        }
        new VipEditData().chainCoreCacheOpz();
        new VipEditData().chainCoreCacheOpz();
    }

    public void spinFiveThird() {
        for (int i = 0; i < 5; i += 1) {
        }
    }

    /**
     * Alternates spinOnce with runServerChainA twice, each chain on a fresh GenJsonEntity.
     */
    public void pollJsonTwice() {
        for (int i = 0; i < 4; i += 1) {
        }
        spinOnce();
        new GenJsonEntity().runServerChainA();
        spinOnce();
        new GenJsonEntity().runServerChainA();
    }

    public void applyPrivacy() {
    }

    public void checkPrivacy() {
    }

    public void loadPrivacy() {
    }

    public void loadPrivacyTerms() {
    }

    public void parsePrivacyPolicy() {
    }

    public void refreshPrivacy() {
    }

    public void runPrivacyTask() {
    }

    public void savePrivacy() {
    }

    public void savePrivacySettings() {
    }

    public void searchPrivacyTerms() {
    }

    public void syncPrivacy() {
    }

    public void updatePrivacyConsent() {
    }
}
