package pipeline;

public class FeedCollector {

    public void collectItems() {
    }

    public void filterItems() {
    }

    public void mergeItems() {
    }

    public void prepareFeed() {
    }

    public void publishFeed() {
    }
}
