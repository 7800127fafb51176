/*
 * Holds eighteen fixed integer settings and a set of methods that call one another in chains. Each
 * run method spins an empty counted loop, calls another method of this class, then creates an
 * object of another class and calls one method on it. Many repeat that pair twice, so the number
 * of calls doubles at each such level. No method reads the fields or keeps the objects it creates.
 */
package com.lorleno.sports.user.entity;

public class BaseHtmlEntity {
    /**
     * None of these values is read by this class's methods. They are package-private, so other
     * classes in the package can read or change them.
     */
    int startDelay=1;
    int batchSize=3;
    int maxRetries=91;
    int pollInterval=1;
    int timeoutSeconds=30;
    int pageCount=24;
    int cacheTtl=14;
    int bufferSize=56;
    int threadLimit=81;
    int retryBackoff=3;
    int itemLimit=72;
    int queueDepth=18;
    int offsetIndex=0;
    int columnCount=88;
    int windowSize=30;
    int reserveCount=69;
    int maxItems=77;
    int syncQuota=75;

/**
 * init() does nothing here; callers still call it before the run methods, but no method here
 * depends on it.
 */
public void init(){}
/**
 * This starts the deepest chain in the class: runProfileSync, runCommonSync, runSplashSync,
 * runBaseConfigSync, then runServerSync.
 */
public void runBaseDataSync(){for(int i=0;i<4;i++){}runProfileSync();new XmBaseData().refreshNetworkLoop();}
public void runProfileSync(){for(int i=0;i<3;i++){}runCommonSync();new ModProfileEntity().updateDatabaseTwice();runCommonSync();new ModProfileEntity().updateDatabaseTwice();}
/**
 * runSplashSync runs twice, and each run reaches runServerSync once, so one call here makes four
 * loadLayoutList calls along this class's own calls.
 */
public void runCommonSync(){for(int i=0;i<2;i++){}runSplashSync();new XmCommonData().syncText();runSplashSync();new XmCommonData().syncText();}
public void idleWarmup(){for(int i=0;i<2;i++){}}
public void runSplashSync(){for(int i=0;i<2;i++){}runBaseConfigSync();new AuxSplashEntity().syncSplashLocation();}
/**
 * The activity's startXmlEntityList calls this first among this class's methods.
 */
public void runListSync(){for(int i=0;i<5;i++){}runCommonSync();new VipListData().idleVipData();}
public void spinIdleFive(){for(int i=0;i<5;i++){}}
public void runPrimaryPipeline(){for(int i=0;i<2;i++){}runStatusPipeline();new VipListData().reloadDetailData();}
public void runStatusPipeline(){for(int i=0;i<3;i++){}runServerSync();new BaseStatusData().syncStatusState();}
public void pauseBriefly(){for(int i=0;i<2;i++){}}
public void runWidgetSync(){for(int i=0;i<5;i++){}new AppWidgetEntity().idleWait();}
public void runStatusSync(){for(int i=0;i<2;i++){}runDetailSync();new BaseStatusData().refreshStatusData();}
public void idleTicks(){for(int i=0;i<3;i++){}}
public void runAppSync(){for(int i=0;i<2;i++){}idleSpin();new VipAppData().refreshHtmlEntity();}
public void runDetailSync(){for(int i=0;i<3;i++){}runDbSync();new GenDetailData().syncGenApiYN();}
public void runVipSync(){for(int i=0;i<2;i++){}runAppSync();new VipThemeData().cacheVipOnce();runAppSync();new VipThemeData().cacheVipOnce();}
public void runClientSync(){for(int i=0;i<5;i++){}runStatusSync();new XmClientEntity().pauseTwo();}
public void runCacheSync(){for(int i=0;i<2;i++){}idleSpin();new VipCacheEntity().loadCacheEntity();idleSpin();new VipCacheEntity().loadCacheEntity();}
public void runResultSync(){for(int i=0;i<4;i++){}runServerSync();new CoreResultEntity().loadResultEntity();}
public void runProLogSync(){for(int i=0;i<5;i++){}idleSpin();new ProLogData().writeLogData();}
public void runNotifySync(){for(int i=0;i<2;i++){}runClientSync();new VipThemeData().syncModLocation();runClientSync();new VipThemeData().syncModLocation();}
public void idleSpin(){for(int i=0;i<5;i++){}}
/**
 * The calls fan out through the doubled levels: two runDetailSync, each reaching runDbSync, then
 * two runCommonSync, each making four loadLayoutList calls. That gives 16 calls in all along this
 * class's own calls.
 */
public void runApiSync(){for(int i=0;i<4;i++){}runDetailSync();new GenApiEntity().syncAuxMedia();runDetailSync();new GenApiEntity().syncAuxMedia();}
public void runConfigSync(){for(int i=0;i<2;i++){}runResultSync();new VipNotifyEntity().resolveSensorChannel();runResultSync();new VipNotifyEntity().resolveSensorChannel();}
public void runBaseConfigSync(){for(int i=0;i<3;i++){}runServerSync();new XmBaseData().profileSyncChain();}
public void runDbSync(){for(int i=0;i<3;i++){}runCommonSync();new ProDbEntity().syncLayoutChain();runCommonSync();new ProDbEntity().syncLayoutChain();}
/**
 * The loop runs only once, and runWidgetSync is repeated along with its ProServerData call.
 */
public void runProServerSync(){for(int i=0;i<1;i++){}runWidgetSync();new ProServerData().idleThree();runWidgetSync();new ProServerData().idleThree();}
public void runMapSync(){for(int i=0;i<3;i++){}spinIdleFive();new XmMapData().noopAppPass();spinIdleFive();new XmMapData().noopAppPass();}
public void runServerSync(){for(int i=0;i<4;i++){}idleTicks();new ProServerData().loadLayoutList();idleTicks();new ProServerData().loadLayoutList();}
public void runLogSync(){for(int i=0;i<5;i++){}runProLogSync();new CoreResultEntity().renderHeader();runProLogSync();new CoreResultEntity().renderHeader();}

/**
 * These methods have empty bodies, and nothing in this class calls them.
 */
public void cacheHtml(){}
public void clearHtml(){}
public void loadHtml(){}
public void parseHtml(){}
public void refreshHtmlContent(){}
public void renderHtml(){}
public void runHtmlEntity(){}
public void runThemeSync(){}
public void sanitizeHtml(){}
}
