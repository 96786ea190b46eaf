// Stand-in for the FFmpeg library for Android (not served): runs Debian's ffmpeg off the main thread and
// reports ffmpeg's own progress against the input's duration, then success or failure, to the listener.
package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.MediaUtil;

public class EpEditor {
    public static void reverse(String in, String out, boolean videoReverse, boolean audioReverse, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("-i", in));
        if (videoReverse) cmd.addAll(Arrays.asList("-vf", "reverse"));
        if (audioReverse) cmd.addAll(Arrays.asList("-af", "areverse"));
        cmd.add(out);
        execCmd(cmd, MediaUtil.getDuration(in), listener);
    }

    /** Runs ffmpeg with these arguments; duration is the output's expected length in ms. */
    public static void execCmd(List<String> args, long duration, OnEditorListener listener) {
        new Thread(() -> {
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-nostats", "-progress", "pipe:1"));
            cmd.addAll(args);
            try {
                Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.startsWith("out_time_us=") && duration > 0 && !line.endsWith("N/A")) {
                        listener.onProgress(Math.min(1f, Long.parseLong(line.substring(12)) / 1000f / duration));
                    }
                }
                if (p.waitFor() == 0) listener.onSuccess();
                else listener.onFailure();
            } catch (Exception e) {
                listener.onFailure();
            }
        }).start();
    }

    public interface OnEditorListener {
        void onSuccess();

        void onFailure();

        void onProgress(float progress);
    }
}
