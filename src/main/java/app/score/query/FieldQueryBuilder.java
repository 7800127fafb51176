package app.score.query;

/**
 * One field of a score request: the name it is registered and pushed under, the LiveEventBus key
 * (path) its parsed value is posted on, and the entity type the pushed text is read into.
 */
public class FieldQueryBuilder {

    String name;
    int parentSport;
    String path;
    Class<?> type;
    int sport;

    public static FieldQueryBuilder create() {
        return new FieldQueryBuilder();
    }

    public FieldQueryBuilder name(String name) {
        this.name = name;
        return this;
    }

    public FieldQueryBuilder parentSport(int parentSport) {
        this.parentSport = parentSport;
        return this;
    }

    public FieldQueryBuilder path(String path) {
        this.path = path;
        return this;
    }

    public FieldQueryBuilder type(Class<?> type) {
        this.type = type;
        return this;
    }

    public FieldQueryBuilder sport(int sport) {
        this.sport = sport;
        return this;
    }
}
