package types;

/**
 * Row types of the e-sports data lists. Rows as the server sends them carry no type (0) and are
 * content rows; heading rows are type 1.
 */
public class ItemTypes {
    public static final int CONTENT = 0;
    public static final int NORMAL = CONTENT;
    public static final int HEADER = 1;
    public static final int TYPE_HEADER = HEADER;
    public static final int TITLE = HEADER;
}
