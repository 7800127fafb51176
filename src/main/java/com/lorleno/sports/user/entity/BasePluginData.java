/*
 * Holds nineteen fixed integer settings that its methods never read. Its run methods chain through
 * one another and through new objects of other classes. Each runs an empty counted loop first, so
 * its only effect is the calls it makes.
 */
package com.lorleno.sports.user.entity;

public class BasePluginData {
    int pluginPriority=34;
    int pluginSlots=32;
    int hookCount=26;
    int rowCount=22;
    int quotaLimit=28;
    int batchLimit=69;
    int depthLevel=4;
    int bucketCount=19;
    int lineLimit=63;
    int chunkSize=94;
    int waitSeconds=24;
    int cycleCount=1;
    int slotCount=44;
    int dispatchDelay=25;
    int workerCount=56;
    int sampleSize=60;
    int historySize=33;
    int echoLimit=40;
    int tokenCount=49;

public void init(){}
public void runStatusCheck(){for(int i=0;i<4;i++){}runLayoutSync();new BaseStatusData().checkStatusData();}
public void runLayoutSync(){for(int i=0;i<5;i++){}idleShort();new ProLayoutData().dbChain();}
public void runSessionSync(){for(int i=0;i<3;i++){}idleLoop();new AppSessionData().migrateSessionStore();}
public void runScoreSync(){for(int i=0;i<2;i++){}runProfileRefresh();new ModScoreEntity().dispatchClientPass();}
/**
 * This runs runVipDataSync twice, and each run reaches runLayoutSync once, so one call makes two
 * dbChain calls. runAboutSync calls this twice, which gives four.
 */
public void runProfileRefresh(){for(int i=0;i<1;i++){}runVipDataSync();new ModProfileEntity().scoreRecordTwice();runVipDataSync();new ModProfileEntity().scoreRecordTwice();}
public void runAboutSync(){for(int i=0;i<5;i++){}runProfileRefresh();new BaseAboutEntity().idleFiveD();runProfileRefresh();new BaseAboutEntity().idleFiveD();}
public void idleLoop(){for(int i=0;i<5;i++){}}
/**
 * Each call uses a new ExtPluginEntity, so the two loads do not share an instance here.
 */
public void runPluginSync(){for(int i=0;i<4;i++){}new ExtPluginEntity().loadPluginEntity();new ExtPluginEntity().loadPluginEntity();}
public void idleShort(){for(int i=0;i<1;i++){}}
public void runCameraSync(){for(int i=0;i<1;i++){}runLayoutSync();new BaseCameraEntity().runLayoutCamera();}
public void runVipDataSync(){for(int i=0;i<4;i++){}runLayoutSync();new VipDataEntity().processToolsChain();}

/**
 * These methods have empty bodies, and nothing in this class calls them.
 */
public void attachPluginView(){}
public void loadPlugins(){}
public void refreshPluginWidget(){}
public void reportPluginStatus(){}
}
