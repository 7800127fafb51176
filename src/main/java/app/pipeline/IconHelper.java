package app.pipeline;

public class IconHelper {

    public void applyIcon() {
    }

    public void blur() {
    }

    public void cache() {
    }

    public void cacheIcon() {
    }

    public void cacheIcons() {
    }

    public void clearHistory() {
    }

    public void clearIcons() {
    }

    public void collectMetrics() {
    }

    public void colorize() {
    }

    public void countHistory() {
    }

    public void crop() {
    }

    public void doEleventh() {
    }

    public void drawIcon() {
    }

    public void exportHistory() {
    }

    public void fetchIcon() {
    }

    public void hideIcon() {
    }

    public void indexHistory() {
    }

    public void inflateIcon() {
    }

    public void layoutIcon() {
    }

    public void load() {
    }

    public void loadIcon() {
    }

    public void loadIcons() {
    }

    public void mirror() {
    }

    public void paintIcons() {
    }

    public void pinIcon() {
    }

    public void preloadIcons() {
    }

    public void prepareIcons() {
    }

    public void purgeHistory() {
    }

    public void recycle() {
    }

    public void recycleIcon() {
    }

    public void refreshIcons() {
    }

    public void releaseIcons() {
    }

    public void renderFirst() {
    }

    public void renderNineteenth() {
    }

    public void renderNinth() {
    }

    public void renderSecond() {
    }

    public void renderSeventeenth() {
    }

    public void renderTwentyFifth() {
    }

    public void renderTwentyFirst() {
    }

    public void resizeIcon() {
    }

    public void rollHistory() {
    }

    public void rotate() {
    }

    public void saveIcon() {
    }

    public void scale() {
    }

    public void scaleIcon() {
    }

    public void scaleIcons() {
    }

    public void stepEighteen() {
    }

    public void stepEleven() {
    }

    public void stepOne() {
    }

    public void stepTwentyFive() {
    }

    public void stepTwentyTwo() {
    }

    public void tint() {
    }

    public void tintIcon() {
    }

    public void tintIcons() {
    }

    public void warmIcons() {
    }

    public void init() {
    }
}
