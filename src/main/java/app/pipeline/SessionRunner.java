package app.pipeline;

public class SessionRunner {

    public void apply() {
    }

    public void attach() {
    }

    public void bindView() {
    }

    public void buildIndex() {
    }

    public void close() {
    }

    public void commit() {
    }

    public void compute() {
    }

    public void dispatch() {
    }

    public void drain() {
    }

    public void finalizeItem() {
    }

    public void flush() {
    }

    public void index() {
    }

    public void initState() {
    }

    public void inspect() {
    }

    public void keep() {
    }

    public void load() {
    }

    public void lock() {
    }

    public void mark() {
    }

    public void measure() {
    }

    public void measureAll() {
    }

    public void open() {
    }

    public void pause() {
    }

    public void persist() {
    }

    public void prepare() {
    }

    public void publish() {
    }

    public void refresh() {
    }

    public void release() {
    }

    public void render() {
    }

    public void resetState() {
    }

    public void rewind() {
    }

    public void startSession() {
    }

    public void stop() {
    }

    public void sync() {
    }

    public void unbind() {
    }

    public void update() {
    }

    public void validate() {
    }
}
