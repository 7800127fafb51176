/*
 * Runs splash, privacy, data, JSON and auth passes that hand work to new instances of other entity
 * classes. splashLoop is the base. baseSplashStep wraps it, mainDataStep and mainPrivacyPass go
 * through baseSplashStep, and privacyLoop runs mainDataStep twice.
 */
package com.lorleno.sports1.app.entity;

public class ProMainEntity {
    int mainSeedOne = 49;
    int mainSeedTwo = 32;
    int mainSeedThree = 2;
    int mainSeedFour = 57;
    int mainSeedFive = 30;
    int mainSeedSix = 83;
    int mainSeedSeven = 35;
    int mainSeedEight = 94;
    int mainSeedNine = 65;
    int mainSeedTen = 20;
    int mainSeedEleven = 26;
    int mainSeedTwelve = 92;
    int mainSeedThirteen = 81;
    int mainSeedFourteen = 42;
    int mainSeedFifteen = 83;
    int mainSeedSixteen = 7;
    int mainSeedSeventeen = 10;
    int mainSeedEighteen = 90;
    int mainSeedNineteen = 17;

    /**
     * Calls refreshCoreAuthSettings on two separate BaseSplashEntity objects. Every other method
     * here reaches BaseSplashEntity only through this one.
     */
    public void splashLoop(){
        for(int i = 0; i < 3; ++i){

        }
        new BaseSplashEntity().refreshCoreAuthSettings();
        new BaseSplashEntity().refreshCoreAuthSettings();
    }

    /**
     * Two baseSplashStep calls give four refreshCoreAuthSettings calls, with one verifyBrowserOne
     * after each pair.
     */
    public void mainPrivacyPass(){
        for(int i = 0; i < 5; ++i){

        }
        baseSplashStep();
        new AppPrivacyData().verifyBrowserOne();
        baseSplashStep();
        new AppPrivacyData().verifyBrowserOne();
    }

    public void mainDataStep(){
        for(int i = 0; i < 1; ++i){

        }
        baseSplashStep();
        new GenMainData().relayChat();
    }

    public void jsonLoop(){
        for(int i = 0; i < 4; ++i){

        }
        // cascadePlayer runs on two separate GenJsonData objects.
        new GenJsonData().cascadePlayer();
        new GenJsonData().cascadePlayer();
    }

    public void mainIdleA(){
        for(int i = 0; i < 4; ++i){

        }
    }

    public void baseSplashStep(){
        for(int i = 0; i < 1; ++i){

        }
        splashLoop();
    }

    public void init(){
    }

    /**
     * Per call, in interleaved order: four refreshCoreAuthSettings, two relayChat and two
     * dispatchPrivacyTwo calls.
     */
    public void privacyLoop(){
        for(int i = 0; i < 2; ++i){

        }
        mainDataStep();
        new AppPrivacyData().dispatchPrivacyTwo();
        mainDataStep();
        new AppPrivacyData().dispatchPrivacyTwo();
    }

    public void mainIdleB(){
        for(int i = 0; i < 4; ++i){

        }
    }

    public void authLoop(){
        for(int i = 0; i < 4; ++i){

        }
        new AuxAuthData().idleSpinTwoC();
    }

    public void mainIdleC(){
        for(int i = 0; i < 1; ++i){

        }
    }

}
