package app.pipeline;

public class MultiItemType {

    public void archiveItems() {
    }

    public void clearItems() {
    }

    public void commitItems() {
    }

    public void countItems() {
    }

    public void dropItems() {
    }

    public void ensureItems() {
    }

    public void fillItems() {
    }

    public void finishItems() {
    }

    public void flagItems() {
    }

    public void flushItems() {
    }

    public void groupItems() {
    }

    public void hideItems() {
    }

    public void indexItems() {
    }

    public void joinItems() {
    }

    public void lockItems() {
    }

    public void mergeItems() {
    }

    public void nextItem() {
    }

    public void padItems() {
    }

    public void peekItems() {
    }

    public void pickItems() {
    }

    public void prepareItems() {
    }

    public void rebuildItems() {
    }

    public void reloadItems() {
    }

    public void resetItems() {
    }

    public void reverseItems() {
    }

    public void scanItems() {
    }

    public void sealItems() {
    }

    public void shuffleItems() {
    }

    public void sortItems() {
    }

    public void splitItems() {
    }

    public void swapItems() {
    }

    public void syncItems() {
    }

    public void tagItems() {
    }

    public void trimItems() {
    }

    public void unlockItems() {
    }
}
