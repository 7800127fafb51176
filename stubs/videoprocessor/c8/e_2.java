/*
 * Stand-in for the VideoProcessor library (video cutting and speed change; not served), under the
 * obfuscated names the app calls: b(context) starts a job, r(input) and s(output) name the files,
 * v(startMs) and q(endMs) the part to keep, u(speed) the speed, p(changeAudioSpeed) whether the
 * sound follows it, and t() runs the job. There is no video encoder here, so the job cannot
 * re-encode: it writes the input unchanged to the output, which is what the app asks for (the
 * whole video at speed 1), and refuses a later start or another speed; the end is taken as
 * the video's end.
 */
package c8;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class e_2 {

    private String input;
    private String output;
    private int startMs;
    private float speed = 1f;

    private e_2() {
    }

    public static e_2 b(Context context) {
        return new e_2();
    }

    public e_2 r(String inputPath) {
        input = inputPath;
        return this;
    }

    public e_2 s(String outputPath) {
        output = outputPath;
        return this;
    }

    public e_2 v(int startTimeMs) {
        startMs = startTimeMs;
        return this;
    }

    public e_2 q(int endTimeMs) {
        return this;
    }

    public e_2 u(float newSpeed) {
        speed = newSpeed;
        return this;
    }

    public e_2 p(boolean changeAudioSpeed) {
        return this;
    }

    public void t() throws IOException {
        if (input == null || output == null) {
            throw new IOException("input and output must be set");
        }
        if (startMs != 0 || speed != 1f) {
            throw new IOException("re-encoding is not available: only the whole video at speed 1 can be written");
        }
        File target = new File(output);
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Files.copy(new File(input).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
