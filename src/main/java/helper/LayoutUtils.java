package helper;

/** The live room's video height in pixels (16:9 of the screen width), kept for the room's views. */
public class LayoutUtils {

    private static int videoHeight;

    public static void setVideoHeight(int height) {
        videoHeight = height;
    }
}
