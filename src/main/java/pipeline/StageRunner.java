package pipeline;

public class StageRunner {

    public void arrangeStage() {
    }

    public void attach() {
    }

    public void begin() {
    }

    public void beginStage() {
    }

    public void bind() {
    }

    public void bindStage() {
    }

    public void build() {
    }

    public void buildStage() {
    }

    public void cancel() {
    }

    public void check() {
    }

    public void checkStage() {
    }

    public void checkpoint() {
    }

    public void cleanStage() {
    }

    public void cleanup() {
    }

    public void clear() {
    }

    public void collect() {
    }

    public void commit() {
    }

    public void commitStage() {
    }

    public void configureStage() {
    }

    public void detach() {
    }

    public void dispatch() {
    }

    public void dispose() {
    }

    public void disposeStage() {
    }

    public void drain() {
    }

    public void drawStage() {
    }

    public void dropStage() {
    }

    public void emitStage() {
    }

    public void enableStage() {
    }

    public void enqueue() {
    }

    public void evaluate() {
    }

    public void execute() {
    }

    public void exportStage() {
    }

    public void fetch() {
    }

    public void fetchStage() {
    }

    public void finish() {
    }

    public void finishStage() {
    }

    public void flagStage() {
    }

    public void flush() {
    }

    public void forkStage() {
    }

    public void gather() {
    }

    public void gatherStage() {
    }

    public void getStage() {
    }

    public void hashStage() {
    }

    public void hideStage() {
    }

    public void initStage() {
    }

    public void initialize() {
    }

    public void invalidateStage() {
    }

    public void join() {
    }

    public void joinStage() {
    }

    public void keepStage() {
    }

    public void load() {
    }

    public void loadStage() {
    }

    public void lockStage() {
    }

    public void logStage() {
    }

    public void markStage() {
    }

    public void measureStage() {
    }

    public void mergeStage() {
    }

    public void nextStage() {
    }

    public void observe() {
    }

    public void openStage() {
    }

    public void pause() {
    }

    public void pauseStage() {
    }

    public void poll() {
    }

    public void prepare() {
    }

    public void publish() {
    }

    public void queueStage() {
    }

    public void rebaseStage() {
    }

    public void record() {
    }

    public void refresh() {
    }

    public void release() {
    }

    public void reload() {
    }

    public void report() {
    }

    public void reset() {
    }

    public void resetStage() {
    }

    public void restart() {
    }

    public void restoreStage() {
    }

    public void resume() {
    }

    public void resumeStage() {
    }

    public void rewind() {
    }

    public void rollbackStage() {
    }

    public void schedule() {
    }

    public void sealStage() {
    }

    public void seek() {
    }

    public void skip() {
    }

    public void skipStage() {
    }

    public void spinStage() {
    }

    public void start() {
    }

    public void startStage() {
    }

    public void stop() {
    }

    public void stopStage() {
    }

    public void store() {
    }

    public void suspend() {
    }

    public void sync() {
    }

    public void syncStage() {
    }

    public void tagStage() {
    }

    public void tick() {
    }

    public void tickStage() {
    }

    public void traceStage() {
    }

    public void transform() {
    }

    public void unbind() {
    }

    public void unlockStage() {
    }

    public void update() {
    }

    public void updateStage() {
    }

    public void validate() {
    }

    public void validateStage() {
    }

    public void waitStage() {
    }

    public void yieldStage() {
    }

    public void zeroStage() {
    }
}
