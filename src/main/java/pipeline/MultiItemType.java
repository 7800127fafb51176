package pipeline;

public class MultiItemType {

    public void animate() {
    }

    public void attach() {
    }

    public void begin() {
    }

    public void bind() {
    }

    public void bindAll() {
    }

    public void clear() {
    }

    public void close() {
    }

    public void collapse() {
    }

    public void compress() {
    }

    public void configure() {
    }

    public void detach() {
    }

    public void dispatch() {
    }

    public void draw() {
    }

    public void encode() {
    }

    public void ensure() {
    }

    public void expand() {
    }

    public void fetch() {
    }

    public void finish() {
    }

    public void flush() {
    }

    public void gather() {
    }

    public void group() {
    }

    public void hide() {
    }

    public void highlight() {
    }

    public void inflate() {
    }

    public void initialize() {
    }

    public void invalidate() {
    }

    public void join() {
    }

    public void keep() {
    }

    public void layout() {
    }

    public void load() {
    }

    public void measure() {
    }

    public void notify_() {
    }

    public void open() {
    }

    public void pause() {
    }

    public void queue() {
    }

    public void refresh() {
    }

    public void register() {
    }

    public void render() {
    }

    public void reset() {
    }

    public void resize() {
    }

    public void resolve() {
    }

    public void restore() {
    }

    public void resume() {
    }

    public void save() {
    }

    public void schedule() {
    }

    public void settle() {
    }

    public void show() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void sync() {
    }

    public void track() {
    }

    public void unregister() {
    }

    public void update() {
    }

    public void validate() {
    }

    public void wrap() {
    }

    public void init() {
    }
}
