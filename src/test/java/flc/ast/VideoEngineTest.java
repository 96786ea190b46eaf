/*
 * Runs the video tool screens end to end on clips that ffmpeg makes in the app's cache folder. The
 * files they write to the app's video folder are checked with ffprobe and frame comparisons. Each
 * tool screen takes its input from a static field set before the activity is built. A tap on
 * ivRight starts the save, and the test waits until the activity finishes. The file also covers
 * the splice list's swap and delete buttons, and checks that an unreadable input shows the
 * conversion-failure toast and saves nothing.
 */
package flc.ast;

import static flc.ast.TestUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;

import flc.ast.activity.VideoCroppingActivity;
import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSplicingActivity;
import flc.ast.activity.VideoUpendActivity;
import gzry.fhyy.sikjd.R;
import stark.common.basic.utils.MediaUtil;

@RunWith(RobolectricTestRunner.class)
public class VideoEngineTest {
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

    /**
     * Builds the screen, taps each given view id in order, then taps ivRight, which the tests use
     * as the save button.
     */
    private Activity saveOn(Class<? extends Activity> cls, int... clicks) throws Exception {
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        for (int id : clicks) activity.findViewById(id).performClick();
        activity.findViewById(R.id.ivRight).performClick();
        return activity;
    }

    @Test
    public void convertsToAviIntoTheVideoFolder() throws Exception {
        VideoFormatActivity.videoPath = clip(dir, "in.mp4", 1, "testsrc=size=64x48");
        Activity activity = saveOn(VideoFormatActivity.class, R.id.tvFormatAvi);
        // The activity finishing is taken as the end of a successful save.
        waitFor(activity::isFinishing);
        assertEquals(1, saved().length);
        // The file name must be exactly 13 digits followed by .avi.
        assertTrue(saved()[0].getName().matches("\\d{13}\\.avi"));
        assertEquals("avi", probe(saved()[0].getPath(), "format=format_name"));
    }

    @Test
    public void reversesAndPlaysTheReversedClip() throws Exception {
        String in = clip(dir, "in.mp4", 2, "testsrc=size=64x48");
        VideoUpendActivity.videoPath = in;
        Activity activity = Robolectric.buildActivity(VideoUpendActivity.class).setup().get();
        VideoView view = activity.findViewById(R.id.videoView);
        // The screen is expected to make the reversed copy on opening and switch the player to it.
        // The wait therefore lasts until the player's path differs from the input.
        waitFor(() -> !in.equals(shadowOf(view).getVideoPath()));
        String out = shadowOf(view).getVideoPath();
        activity.findViewById(R.id.tvNormal).performClick();
        activity.findViewById(R.id.tvInvert).performClick();
        // Switching to normal and back to inverted must play the same reversed file again rather
        // than a new one.
        assertEquals(out, shadowOf(view).getVideoPath());
        activity.findViewById(R.id.ivRight).performClick();
        waitFor(activity::isFinishing);
        byte[] first = frame(saved()[0].getPath(), false);
        // The saved file's first frame must be closer to the input's last frame than to its first.
        // This holds for a reversed clip, since testsrc frames change over time.
        assertTrue(distance(first, frame(in, true)) < distance(first, frame(in, false)));
    }

    @Test
    public void joinsTwoClipsIntoOneAsLongAsBoth() throws Exception {
        // Two clips that differ in frame size (64x48 and 48x64) and in length (1 s and 2 s).
        VideoSplicingActivity.listPath = new ArrayList<>(Arrays.asList(clip(dir, "a.mp4", 1, "testsrc=size=64x48"), clip(dir, "b.mp4", 2, "testsrc=size=48x64")));
        Activity activity = saveOn(VideoSplicingActivity.class);
        waitFor(activity::isFinishing);
        // 1 s plus 2 s gives about 3000 ms, with 150 ms allowed either way.
        assertEquals(3000, MediaUtil.getDuration(saved()[0].getPath()), 150);
        // The joined file must still hold an audio stream.
        assertTrue(probe(saved()[0].getPath(), "stream=codec_type").contains("audio"));
    }

    @Test
    public void spliceListSwapsAndDeletesThePlayingClipButKeepsTheLast() throws Exception {
        String a = clip(dir, "a.mp4", 1, "testsrc"), b = clip(dir, "b.mp4", 1, "testsrc"), c = clip(dir, "c.mp4", 1, "testsrc");
        VideoSplicingActivity.listPath = new ArrayList<>(Arrays.asList(a, b, c));
        Activity activity = Robolectric.buildActivity(VideoSplicingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvSplice);
        // Runs the main looper before each tap so the adapter's last change is bound before the
        // row is looked up.
        java.util.function.BiConsumer<Integer, Integer> tap = (row, id) -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        };
        // Exchange on row 0 swaps it with the next row, so a, b, c becomes b, a, c.
        tap.accept(0, R.id.ivSpliceItemExchange);
        assertEquals(Arrays.asList(b, a, c), VideoSplicingActivity.listPath);
        // Tapping row 2's image makes it the playing clip, whose delete button must then be shown.
        tap.accept(2, R.id.ivSpliceItemImg);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivSpliceItemDelete).isShown());
        // Deleting row 2 leaves b, a.
        tap.accept(2, R.id.ivSpliceItemDelete);
        assertEquals(Arrays.asList(b, a), VideoSplicingActivity.listPath);
        // The first delete on row 0 removes b, leaving a. The second is refused with the
        // just_have_one toast, so one clip always remains.
        tap.accept(0, R.id.ivSpliceItemDelete);
        tap.accept(0, R.id.ivSpliceItemDelete);
        assertEquals(activity.getString(R.string.just_have_one), toast());
        assertEquals(Arrays.asList(a), VideoSplicingActivity.listPath);
    }

    /** Runs a crop, filter or speed screen on a 2 s clip of the source with the row at this position chosen. */
    private String edit(Class<? extends Activity> cls, int row, String source) throws Exception {
        VideoEditActivity.videoPath = clip(dir, "in.mp4", 2, source);
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        RecyclerView options = activity.findViewById(R.id.rvOptions);
        // Waits until the option row is bound, since its view holder is null before that.
        waitFor(() -> options.findViewHolderForAdapterPosition(row) != null);
        options.findViewHolderForAdapterPosition(row).itemView.performClick();
        activity.findViewById(R.id.ivRight).performClick();
        waitFor(activity::isFinishing);
        return saved()[0].getPath();
    }

    @Test
    public void cropsToASquare() throws Exception {
        // Row 1 of the crop options is expected to give a square: the 64x48 input comes out as
        // 48x48.
        assertEquals("48,48", probe(edit(VideoCroppingActivity.class, 1, "testsrc=size=64x48"), "stream=width,height"));
    }

    @Test
    public void filterLightensEveryPixelToTheColour() throws Exception {
        // The input is one solid colour. The first frame of the filtered output is read as RGB
        // byte triples.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", edit(VideoFilterActivity.class, 0, "color=c=0x2060C0:size=64x48"), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        int[] colour = {0x80, 0x40, 0x20};
        // Each byte must reach at least its channel's value minus 3, allowing for encoding error.
        // i % 3 picks the channel, so byte 4 is compared with 0x40.
        for (int i = 0; i < rgb.length; i++) assertTrue((rgb[i] & 0xff) >= colour[i % 3] - 3);
    }

    @Test
    public void doubleSpeedHalvesTheDuration() throws Exception {
        // Row 3 of the speed options is expected to be double speed: the 2 s input should come out
        // near 1000 ms, within 150 ms.
        assertEquals(1000, MediaUtil.getDuration(edit(VideoSpeedActivity.class, 3, "testsrc=size=64x48")), 150);
    }

    @Test
    public void anUnreadableInputToastsTheFailureAndSavesNothing() throws Exception {
        // A text file with an .mp4 name, which ffmpeg cannot decode.
        File bad = new File(dir, "bad.mp4");
        try (FileWriter w = new FileWriter(bad)) {
            w.write("not a video");
        }
        VideoFormatActivity.videoPath = bad.getPath();
        Activity activity = saveOn(VideoFormatActivity.class);
        // The failure toast must be the conv_def string. After it, the screen stays open and no
        // file is saved.
        waitFor(() -> activity.getString(R.string.conv_def).equals(toast()));
        assertEquals(0, saved().length);
        assertTrue(!activity.isFinishing());
    }
}
