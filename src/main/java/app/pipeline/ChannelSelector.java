package app.pipeline;

public class ChannelSelector {

    public void activate() {
    }

    public void addChannel() {
    }

    public void addDefaults() {
    }

    public void bindChannels() {
    }

    public void browse() {
    }

    public void check() {
    }

    public void choose() {
    }

    public void clearSelection() {
    }

    public void closeChannel() {
    }

    public void commit() {
    }

    public void configure() {
    }

    public void confirmChannel() {
    }

    public void connect() {
    }

    public void decode() {
    }

    public void describeChannels() {
    }

    public void deselect() {
    }

    public void disableChannel() {
    }

    public void disconnect() {
    }

    public void doEighteenth() {
    }

    public void doSecond() {
    }

    public void doSeventh() {
    }

    public void doTenth() {
    }

    public void doTwelfth() {
    }

    public void doTwentyFifth() {
    }

    public void dropChannel() {
    }

    public void enableChannel() {
    }

    public void evaluate() {
    }

    public void filter() {
    }

    public void finishFourteenth() {
    }

    public void finishNinth() {
    }

    public void finishSeventeenth() {
    }

    public void finishTwentieth() {
    }

    public void highlight() {
    }

    public void highlightChannel() {
    }

    public void initSelector() {
    }

    public void join() {
    }

    public void keep() {
    }

    public void keepFavorites() {
    }

    public void list() {
    }

    public void listChannels() {
    }

    public void load() {
    }

    public void loadChannels() {
    }

    public void lockChannel() {
    }

    public void lockSelection() {
    }

    public void mark() {
    }

    public void merge() {
    }

    public void muteChannel() {
    }

    public void normalize() {
    }

    public void notifyChange() {
    }

    public void openChannel() {
    }

    public void openSelector() {
    }

    public void orderChannel() {
    }

    public void persist() {
    }

    public void pickAllChannels() {
    }

    public void pickChannel() {
    }

    public void pickDefault() {
    }

    public void pingChannel() {
    }

    public void prepare() {
    }

    public void query() {
    }

    public void queryChannels() {
    }

    public void rankChannel() {
    }

    public void rankChannels() {
    }

    public void refresh() {
    }

    public void refreshChannels() {
    }

    public void removeChannel() {
    }

    public void reset() {
    }

    public void resetChannel() {
    }

    public void resetChannels() {
    }

    public void restore() {
    }

    public void routeChannel() {
    }

    public void scan() {
    }

    public void scanChannel() {
    }

    public void select() {
    }

    public void selectAll() {
    }

    public void selectChannel() {
    }

    public void selectNext() {
    }

    public void selectOne() {
    }

    public void selectRange() {
    }

    public void sort() {
    }

    public void stepEighteen() {
    }

    public void stepFive() {
    }

    public void stepFortyEight() {
    }

    public void stepFortyTwo() {
    }

    public void stepFour() {
    }

    public void stepThirty() {
    }

    public void stepThree() {
    }

    public void switchChannel() {
    }

    public void toggleChannel() {
    }

    public void unlockChannel() {
    }

    public void unmuteChannel() {
    }

    public void validateChannel() {
    }
}
