/*
 * Text-side call chains in the same pattern: a local helper runs, then one method is called on a
 * new object of another class, often twice. Many chains end in normalizeTextInput, which runs the
 * resetTextCache loop and then refreshVipManager2 on a new ExtComponentEntity. rebuildTextLayout,
 * sessionFilterSync and groupTextRecords each double their inner call, so the counts multiply.
 * AppStatusEntity.formatTextEntry enters through styleTextNodes.
 */
package com.lorleno.sports.user.data;

public class AppTextEntity {

    int lineSpacing = 55;
    int glyphWidth = 80;
    int kerningValue = 57;
    int tabWidth = 57;
    int baselineShift = 36;
    int indentLevel = 36;
    int columnCount = 21;
    int wrapLimit = 30;
    int hyphenMode = 79;
    int tracking = 35;
    int ascentPx = 25;
    int descentPx = 84;
    int strokeWeight = 87;
    int ligatureFlag = 3;
    int caretBlinkMs = 22;
    int selectionAlpha = 8;
    int shadowOffset = 72;
    int underlineThickness = 64;

    /**
     * measureTextSensor runs twice, and each run calls groupTextRecords once, which normalizes
     * twice. One call therefore makes four normalizeTextInput runs and two invokeSplashChain
     * calls.
     */
    public void rebuildTextLayout() {
        for (int i = 0; i < 1; i++) {
        }
        measureTextSensor();
        new ModXmlEntity().invokeSplashChain();
        measureTextSensor();
        new ModXmlEntity().invokeSplashChain();
    }

    public void idleTextHook() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void exportTextJson() {
        for (int i = 0; i < 5; i++) {
        }
        emptyTextTick();
        new VipJsonData().loadChatHistory();
    }

    /**
     * wrapTextEntries finishes a full rebuildTextLayout and spinFour before applyTextFormat runs.
     */
    public void formatPlainText() {
        for (int i = 0; i < 4; i++) {
        }
        wrapTextEntries();
        new GenEntityData().applyTextFormat();
    }

    public void scanTextRuns() {
        for (int i = 0; i < 4; i++) {
        }
        emptyTextTick();
        new ExtSortEntity().runSearchOnce();
    }

    public void resetTextCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void noopTextStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void hashNormalizedText() {
        for (int i = 0; i < 4; i++) {
        }
        normalizeTextInput();
        new ProModelData().hashModelKeys();
    }

    /**
     * One measureTextSensor pass makes two normalizeTextInput runs before loadSessionRecords.
     */
    public void saveSessionText() {
        for (int i = 0; i < 5; i++) {
        }
        measureTextSensor();
        new BaseSessionData().loadSessionRecords();
    }

    public void normalizeTextInput() {
        for (int i = 0; i < 5; i++) {
        }
        resetTextCache();
        new ExtComponentEntity().refreshVipManager2();
    }

    /**
     * Two sessionFilterSync passes, each normalizing twice, give four normalizeTextInput runs,
     * four prepareStyleState calls and two noopPassB calls.
     */
    public void filterTextTokens() {
        for (int i = 0; i < 1; i++) {
        }
        sessionFilterSync();
        new ProFilterEntity().noopPassB();
        sessionFilterSync();
        new ProFilterEntity().noopPassB();
    }

    public void styleTextNodes() {
        for (int i = 0; i < 3; i++) {
        }
        emptyTextTick();
        new ProStyleData().runInfoStyleSyncTwice();
    }

    /**
     * Calls idleSpinThree on two separate ModXmlEntity objects, one after the other.
     */
    public void parseTextXml() {
        for (int i = 0; i < 3; i++) {
        }
        new ModXmlEntity().idleSpinThree();
        new ModXmlEntity().idleSpinThree();
    }

    /**
     * flushTextBuffer only loops, so the calls that leave this class are the two sweepNodes calls.
     */
    public void tagTextFilters() {
        for (int i = 0; i < 1; i++) {
        }
        flushTextBuffer();
        new ProFilterEntity().sweepNodes();
        flushTextBuffer();
        new ProFilterEntity().sweepNodes();
    }

    public void pauseTextWorker() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void flushTextBuffer() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * pauseTextWorker only loops. spinWaitThree runs twice, each time on a new CoreModuleEntity.
     */
    public void bindTextModule() {
        for (int i = 0; i < 4; i++) {
        }
        pauseTextWorker();
        new CoreModuleEntity().spinWaitThree();
        pauseTextWorker();
        new CoreModuleEntity().spinWaitThree();
    }

    public void init() {
    }

    public void groupTextRecords() {
        for (int i = 0; i < 4; i++) {
        }
        normalizeTextInput();
        new CoreGroupData().runSearchCycle();
        normalizeTextInput();
        new CoreGroupData().runSearchCycle();
    }

    public void sessionFilterSync() {
        for (int i = 0; i < 4; i++) {
        }
        normalizeTextInput();
        new AppSessionData().prepareStyleState();
        normalizeTextInput();
        new AppSessionData().prepareStyleState();
    }

    /**
     * formatPlainText enters here. The full rebuildTextLayout fan-out runs before spinFour.
     */
    public void wrapTextEntries() {
        for (int i = 0; i < 1; i++) {
        }
        rebuildTextLayout();
        new ExtMediaEntity().spinFour();
    }

    public void measureTextSensor() {
        for (int i = 0; i < 4; i++) {
        }
        groupTextRecords();
        new BaseSensorData().readSensorMetrics();
    }

    public void emptyTextTick() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void formatText() {
    }

    public void loadTextEntry() {
    }

    public void prepareTextNodes() {
    }

    public void resetTextState() {
    }

    public void trimText() {
    }
}
