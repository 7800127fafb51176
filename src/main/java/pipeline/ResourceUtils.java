package pipeline;

public class ResourceUtils {

    public void build() {
    }

    public void cache() {
    }

    public void index() {
    }

    public void load() {
    }

    public void release() {
    }

    public void unpack() {
    }
}
