package callback;

/**
 * A tap on one image of a post's or news item's image grid: index is its place in the grid.
 */
public interface FaceClickListener {
    void onFaceClick(int index);
}
