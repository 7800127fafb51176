/*
 * Builds a fixed call tree of media stage methods. Each of runMediaStageA through runMediaStageV
 * runs a short counted loop with an empty body, then calls other stage methods of this class and
 * methods on newly created helper objects, several of them in pairs. The calls among these stage
 * methods form no cycle: runMediaStageO ends at pauseMediaC, runMediaStageP ends at pauseMediaA,
 * and each other stage from A to V bottoms out in one of those two. runMediaStageM crosses into
 * CoreMatchData.runStageF, so a media chain can run a match chain as well. Helper objects are
 * created per call and never kept, and init has an empty body, so no setup or call order is
 * required.
 */
package com.lorleno.sports.baselib.entity;

public class CoreMediaEntity {
    int mediaWeight1 = 35;
    int mediaWeight2 = 81;
    int mediaWeight3 = 13;
    int mediaWeight4 = 80;
    int mediaWeight5 = 90;
    int mediaWeight6 = 3;
    int mediaWeight7 = 55;
    int mediaWeight8 = 11;
    int mediaWeight9 = 35;
    int mediaWeight10 = 12;
    int mediaWeight11 = 28;
    int mediaWeight12 = 37;

    /**
     * Runs runMediaStageE, which goes through the two runMediaStageP passes of runMediaStageC, so
     * four BaseAppData.runVipEditStage calls come before BaseStyleEntity.flushCoreCache.
     */
    public void runMediaStageA() {
        for (int i = 0; i < 2; i++) {

        }
        runMediaStageE();
        new BaseStyleEntity().flushCoreCache();
    }

    /**
     * Worked count: runMediaStageI gives two runMediaStageN, four runMediaStageG and four
     * runMediaStageQ calls, so eight GenContactData.logFlushCycle and four runProJsonCycle calls
     * run before the single CoreCoreData.runCorePass.
     */
    public void runMediaStageB() {
        for (int i = 0; i < 2; i++) {

        }
        runMediaStageI();
        new CoreCoreData().runCorePass();
    }

    public void pauseMediaA() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * Each of the two rounds runs runMediaStageP, whose two passes call
     * BaseAppData.runVipEditStage, before VipLogEntity.runLogCycle; one call makes four
     * runVipEditStage and two runLogCycle calls, interleaved as P, log, P, log.
     */
    public void runMediaStageC() {
        for (int i = 0; i < 3; i++) {

        }
        runMediaStageP();
        new VipLogEntity().runLogCycle();
        runMediaStageP();
        new VipLogEntity().runLogCycle();
    }

    public void runMediaStageD() {
        for (int i = 0; i < 3; i++) {

        }
        runMediaStageQ();
        new GenContactData().privacyUpdateCycle();
    }

    /**
     * Adds a single BaseAppData.runVipEditSessionStage after runMediaStageC; runMediaStageA and
     * runMediaStageU both start with this method.
     */
    public void runMediaStageE() {
        for (int i = 0; i < 5; i++) {

        }
        runMediaStageC();
        new BaseAppData().runVipEditSessionStage();
    }

    /**
     * Wraps runMediaStageB, so the whole B tree, ending in CoreCoreData.runCorePass, completes
     * before ExtMatchData.runMatchCycle.
     */
    public void runMediaStageF() {
        for (int i = 0; i < 3; i++) {

        }
        runMediaStageB();
        new ExtMatchData().runMatchCycle();
    }

    /**
     * One runMediaStageH pass, then a fresh AuxLocationData.idleTwoCycles; runMediaStageN calls
     * this twice per call and runMediaStageS once.
     */
    public void runMediaStageG() {
        for (int i = 0; i < 2; i++) {

        }
        runMediaStageH();
        new AuxLocationData().idleTwoCycles();
    }

    public void pauseMediaB() {
        for (int i = 0; i < 1; i++) {

        }
    }

    /**
     * runMediaStageQ runs first, giving two pauseMediaC passes through runMediaStageO and two
     * logFlushCycle calls; runMediaStageG, runMediaStageM and runMediaStageT all start here.
     */
    public void runMediaStageH() {
        for (int i = 0; i < 4; i++) {

        }
        runMediaStageQ();
        new AuxLocationData().recurseProfileEntity();
    }

    public void runMediaStageI() {
        for (int i = 0; i < 1; i++) {

        }
        runMediaStageN();
        new ModPrivacyEntity().runContactHash();
        runMediaStageN();
        new ModPrivacyEntity().runContactHash();
    }

    /**
     * Two runMediaStageU passes give two runMediaStageE and two runMediaStageC calls, so eight
     * runVipEditStage calls in all, with refreshManagerSession after each U.
     */
    public void runMediaStageJ() {
        for (int i = 0; i < 4; i++) {

        }
        runMediaStageU();
        new XmLoginData().refreshManagerSession();
        runMediaStageU();
        new XmLoginData().refreshManagerSession();
    }

    /**
     * Two runMediaStageV calls give two runMediaStageL, four runMediaStageC and eight
     * runMediaStageP calls, so sixteen runVipEditStage and eight runLogCycle calls, plus two
     * runLogBatch, four recurseBaseApp and two runBatchEleven calls.
     */
    public void runMediaStageK() {
        for (int i = 0; i < 4; i++) {

        }
        runMediaStageV();
        new AppGroupData().runBatchEleven();
        runMediaStageV();
        new AppGroupData().runBatchEleven();
    }

    public void runMediaStageL() {
        for (int i = 0; i < 1; i++) {

        }
        runMediaStageC();
        new AuxLocationData().recurseBaseApp();
        runMediaStageC();
        new AuxLocationData().recurseBaseApp();
    }

    /**
     * After runMediaStageH, crosses into CoreMatchData.runStageF on a new instance, which runs
     * that class's runStageC with its two AppSessionEntity.runSessionCycle calls.
     */
    public void runMediaStageM() {
        for (int i = 0; i < 3; i++) {

        }
        runMediaStageH();
        new CoreMatchData().runStageF();
    }

    public void runMediaStageN() {
        for (int i = 0; i < 1; i++) {

        }
        runMediaStageG();
        new CoreCacheEntity().runProJsonCycle();
        runMediaStageG();
        new CoreCacheEntity().runProJsonCycle();
    }

    /**
     * Calls only pauseMediaC; with runMediaStageP it is one of the two points where every stage
     * chain bottoms out.
     */
    public void runMediaStageO() {
        for (int i = 0; i < 5; i++) {

        }
        pauseMediaC();
    }

    /**
     * Alternates pauseMediaA with a fresh BaseAppData.runVipEditStage, twice; each runVipEditStage
     * call reached from this class comes through here.
     */
    public void runMediaStageP() {
        for (int i = 0; i < 1; i++) {

        }
        pauseMediaA();
        new BaseAppData().runVipEditStage();
        pauseMediaA();
        new BaseAppData().runVipEditStage();
    }

    /**
     * Two rounds of runMediaStageO followed by GenContactData.logFlushCycle; reached from
     * runMediaStageD and runMediaStageH.
     */
    public void runMediaStageQ() {
        for (int i = 0; i < 2; i++) {

        }
        runMediaStageO();
        new GenContactData().logFlushCycle();
        runMediaStageO();
        new GenContactData().logFlushCycle();
    }

    /**
     * Chains runMediaStageM, so a call runs the H, Q and O chain and then CoreMatchData.runStageF
     * before AppTermsData.runMatchCheck.
     */
    public void runMediaStageR() {
        for (int i = 0; i < 1; i++) {

        }
        runMediaStageM();
        new AppTermsData().runMatchCheck();
    }

    public void init() {

    }

    /**
     * Runs runMediaStageG alone, with no helper call of its own.
     */
    public void runMediaStageS() {
        for (int i = 0; i < 5; i++) {

        }
        runMediaStageG();
    }

    public void pauseMediaC() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void runMediaStageT() {
        for (int i = 0; i < 4; i++) {

        }
        runMediaStageH();
        new AppSessionEntity().runSessionBatch();
    }

    /**
     * Runs the runMediaStageE tree, with its four runVipEditStage calls, before
     * VipEditData.pauseTwo.
     */
    public void runMediaStageU() {
        for (int i = 0; i < 5; i++) {

        }
        runMediaStageE();
        new VipEditData().pauseTwo();
    }

    /**
     * runMediaStageL doubles runMediaStageC, so each call makes eight runVipEditStage calls before
     * VipLogEntity.runLogBatch.
     */
    public void runMediaStageV() {
        for (int i = 0; i < 4; i++) {

        }
        runMediaStageL();
        new VipLogEntity().runLogBatch();
    }

    public void applyMedia() {
    }

    public void applyMediaStyle() {
    }

    public void attachMediaFont() {
    }

    public void bindMediaView() {
    }

    public void bufferFrames() {
    }

    public void buildMedia() {
    }

    public void cacheMedia() {
    }

    public void checkCodec() {
    }

    public void checkMedia() {
    }

    public void checkMediaStatus() {
    }

    public void clearMedia() {
    }

    public void clearMediaBuffer() {
    }

    public void clearMediaContacts() {
    }

    public void clearMediaState() {
    }

    public void closeMediaStream() {
    }

    public void closeStream() {
    }

    public void commitMediaFrame() {
    }

    public void computeMedia() {
    }

    public void configureMediaSource() {
    }

    public void decodeHeader() {
    }

    public void fetchMedia() {
    }

    public void fetchMediaList() {
    }

    public void fetchMediaNetwork() {
    }

    public void finishMedia() {
    }

    public void finishMediaLoad() {
    }

    public void finishMediaStage() {
    }

    public void flushBuffer() {
    }

    public void flushMedia() {
    }

    public void flushMediaQueue() {
    }

    public void flushMediaState() {
    }

    public void initMediaPlayer() {
    }

    public void loadCover() {
    }

    public void loadMedia() {
    }

    public void loadMediaCache() {
    }

    public void loadMediaInfo() {
    }

    public void loadThumbnail() {
    }

    public void markMediaRead() {
    }

    public void mergeMedia() {
    }

    public void notifyMedia() {
    }

    public void openMediaStream() {
    }

    public void openStream() {
    }

    public void parseMedia() {
    }

    public void parseMediaMeta() {
    }

    public void pausePlayback() {
    }

    public void prepareMedia() {
    }

    public void prepareMediaBuffer() {
    }

    public void prepareMediaPlayer() {
    }

    public void prepareMediaSource() {
    }

    public void prepareMediaStage() {
    }

    public void preparePlayer() {
    }

    public void refreshMedia() {
    }

    public void refreshMediaCache() {
    }

    public void refreshMediaStatus() {
    }

    public void releaseDecoder() {
    }

    public void releaseMedia() {
    }

    public void releaseMediaBuffer() {
    }

    public void releaseMediaBuffers() {
    }

    public void releaseMediaResources() {
    }

    public void releaseMediaState() {
    }

    public void reloadMediaSession() {
    }

    public void reloadMediaSource() {
    }

    public void renderFrame() {
    }

    public void resetMedia() {
    }

    public void resetMediaCursor() {
    }

    public void resetMediaQueue() {
    }

    public void resetMediaStage() {
    }

    public void resetMediaState() {
    }

    public void restoreMedia() {
    }

    public void restoreMediaSplash() {
    }

    public void resumePlayback() {
    }

    public void runMediaApply() {
    }

    public void runMediaBind() {
    }

    public void runMediaCheck() {
    }

    public void runMediaCommit() {
    }

    public void runMediaCycle() {
    }

    public void runMediaDrain() {
    }

    public void runMediaExtraStage() {
    }

    public void runMediaFinalStage() {
    }

    public void runMediaFlush() {
    }

    public void runMediaHomeStep() {
    }

    public void runMediaLoad() {
    }

    public void runMediaMerge() {
    }

    public void runMediaPluginStep() {
    }

    public void runMediaPoll() {
    }

    public void runMediaPrelude() {
    }

    public void runMediaPrepare() {
    }

    public void runMediaQuery() {
    }

    public void runMediaRefresh() {
    }

    public void runMediaReset() {
    }

    public void runMediaRoutine() {
    }

    public void runMediaScan() {
    }

    public void runMediaStageW() {
    }

    public void runMediaSubStage() {
    }

    public void runMediaSync() {
    }

    public void runMediaTrim() {
    }

    public void runMediaUpdate() {
    }

    public void runMediaVerify() {
    }

    public void saveMedia() {
    }

    public void saveMediaSettings() {
    }

    public void saveMediaState() {
    }

    public void scaleImage() {
    }

    public void scanMediaFiles() {
    }

    public void scanMediaItems() {
    }

    public void seekToStart() {
    }

    public void startMedia() {
    }

    public void startMediaStage() {
    }

    public void stopMedia() {
    }

    public void syncAudio() {
    }

    public void syncMedia() {
    }

    public void syncMediaState() {
    }

    public void trimCache() {
    }

    public void trimMediaCache() {
    }

    public void trimMediaHistory() {
    }

    public void updateMedia() {
    }

    public void updateMediaIndex() {
    }

    public void updateMediaProgress() {
    }

    public void updateMediaState() {
    }

    public void updateProgress() {
    }

    public void validateMedia() {
    }

    public void validateMediaPlugin() {
    }

    public void verifyMediaAuth() {
    }
}
