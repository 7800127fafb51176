/*
 * Stand-in for the VideoProcessor library (video cutting and speed change; not served):
 * VideoProcessor.processor(context) starts a job, input(path) and output(path) name the files,
 * startTimeMs and endTimeMs the part to keep, speed(speed) the speed, changeAudioSpeed whether the
 * sound follows it, and process() runs the job. There is no video encoder here, so the job cannot
 * re-encode: it writes the input unchanged to the output, which is what the app asks for (the
 * whole video at speed 1), and refuses a later start or another speed; the end is taken as
 * the video's end.
 */
package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class VideoProcessor {

    private VideoProcessor() {
    }

    public static Processor processor(Context context) {
        return new Processor();
    }

    public static final class Processor {

        private String input;
        private String output;
        private int startMs;
        private float speed = 1f;

        private Processor() {
        }

        public Processor input(String inputPath) {
            input = inputPath;
            return this;
        }

        public Processor output(String outputPath) {
            output = outputPath;
            return this;
        }

        public Processor startTimeMs(int startTimeMs) {
            startMs = startTimeMs;
            return this;
        }

        public Processor endTimeMs(int endTimeMs) {
            return this;
        }

        public Processor speed(float newSpeed) {
            speed = newSpeed;
            return this;
        }

        public Processor changeAudioSpeed(boolean changeAudioSpeed) {
            return this;
        }

        public void process() throws IOException {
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
}
