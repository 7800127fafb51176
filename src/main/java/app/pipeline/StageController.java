package app.pipeline;

public class StageController {

    public void apply() {
    }

    public void attach() {
    }

    public void clear() {
    }

    public void close() {
    }

    public void commit() {
    }

    public void configure() {
    }

    public void detach() {
    }

    public void disable() {
    }

    public void enable() {
    }

    public void initialize() {
    }

    public void load() {
    }

    public void lock() {
    }

    public void measure() {
    }

    public void open() {
    }

    public void pause() {
    }

    public void ping() {
    }

    public void publish() {
    }

    public void register() {
    }

    public void release() {
    }

    public void reload() {
    }

    public void reset() {
    }

    public void resume() {
    }

    public void rewind() {
    }

    public void rollback() {
    }

    public void save() {
    }

    public void setup() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void sync() {
    }

    public void unlock() {
    }

    public void unregister() {
    }

    public void update() {
    }

    public void validate() {
    }
}
