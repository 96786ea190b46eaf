/*
 * Helpers shared by the tests. clip, probe and frame run the host's ffmpeg and ffprobe to make and
 * inspect videos, and distance compares two frames. saved lists the app's video folder, waitFor
 * polls a condition while letting the main looper run, and toast reads the latest toast's text.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test clips made by ffmpeg, and waiting on work that ends on the main thread. */
public class TestUtil {
    /** A clip of this lavfi video source with a tone. */
    public static String clip(File dir, String name, double seconds, String source) throws Exception {
        // Creates the folder first, since ffmpeg does not create it.
        dir.mkdirs();
        File out = new File(dir, name);
        // Mixes the given video source with a 440 Hz sine tone, both cut to the given seconds. -y
        // overwrites an earlier clip of the same name.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", source,
                "-f", "lavfi", "-i", "sine=frequency=440", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p",
                out.getPath()).inheritIO().start();
        // Fails the test if ffmpeg exits with a non-zero code.
        assertTrue(p.waitFor() == 0);
        return out.getPath();
    }

    /** One ffprobe entry, such as "format=format_name" or "stream=width,height". */
    public static String probe(String path, String entry) throws Exception {
        // csv=p=0 prints bare values separated by commas, so "stream=width,height" gives text such
        // as "48,48".
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", path).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    /** The first (or last) frame of a video, as 16x16 grey bytes. */
    public static byte[] frame(String path, boolean last) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error"));
        // -sseof -0.2 seeks to 0.2 s before the end, so the frame read is one near the last.
        if (last) cmd.addAll(Arrays.asList("-sseof", "-0.2"));
        // Scaling to 16x16 grey gives 256 bytes, one per pixel, written raw to standard output.
        cmd.addAll(Arrays.asList("-i", path, "-frames:v", "1", "-vf", "scale=16:16,format=gray", "-f", "rawvideo", "-"));
        Process p = new ProcessBuilder(cmd).start();
        byte[] out = p.getInputStream().readAllBytes();
        p.waitFor();
        return out;
    }

    /**
     * Sum of absolute differences of the unsigned byte values, reading b at each index of a. For
     * example, {10, 200} and {20, 190} give 10 + 10 = 20.
     */
    public static int distance(byte[] a, byte[] b) {
        int d = 0;
        for (int i = 0; i < a.length; i++) d += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        return d;
    }

    /** The videos saved in the app's video folder. */
    public static File[] saved() {
        // listFiles gives null when the folder doesn't exist, which becomes an empty array here.
        File[] files = new File(util.PathUtils.getRootPath(), "video").listFiles();
        return files == null ? new File[0] : files;
    }

    public static void waitFor(BooleanSupplier done) {
        // Fails with "timed out" after 90 seconds of wall time.
        long end = System.currentTimeMillis() + 90_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            android.os.SystemClock.sleep(0);
            // Each turn sleeps 50 ms of real time for background threads. It then advances the
            // main looper by 100 ms, running posted and delayed tasks that are due.
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        // When the toast has no plain text, as with a custom view, the text is read from its
        // android.R.id.message view.
        return text != null ? text : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
