/*
 * Tests the video picker SelectActivity on two clips made by ffmpeg, one in Movies and one in
 * DCIM. The clip in Movies is dated far back, so the list order is known. A single tap from the
 * format tool starts VideoFormatActivity with the tapped path. Multiple choice from the mosaic
 * tool hands VideoSplicingActivity the paths in tap order. When started for a result from
 * VideoSplicingActivity, the picker answers the picked paths under "videoPath", and the splicing
 * screen then adds them to its static list.
 */
package flc.ast;

import static flc.ast.TestUtil.clip;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoSplicingActivity;
import gzry.fhyy.sikjd.R;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {
    /**
     * Absolute paths of the two clips, made again before each test.
     */
    private String older, newer;

    @Before
    public void makeVideos() throws Exception {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        older = clip(movies, "older.mp4", 1, "testsrc=size=64x48");
        newer = clip(new File(movies.getParentFile(), Environment.DIRECTORY_DCIM), "newer.mp4", 1, "testsrc=size=64x48");
        // Makes older's modified time far earlier than newer's. The tests rely on the resulting
        // order: position 0 is newer and position 1 is older.
        new File(older).setLastModified(1_000_000_000_000L);
    }

    /** Opens the picker, waits for its two videos and taps the rows at these positions. */
    private SelectActivity pick(Intent intent, int... positions) throws Exception {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.rvSelect);
        // The second condition waits until both rows are bound, since
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out yet.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        for (int position : positions) list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return select;
    }

    /**
     * Opens the tools tab, taps one tool and returns the intent it started, from which the picker
     * is built.
     */
    private Intent fromToolsTab(Activity home, int button) {
        home.findViewById(R.id.tvTools).performClick();
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void singleChoiceOpensTheToolOnTheTappedVideo() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(fromToolsTab(home, R.id.ivFormatConversion), 1);
        // Robolectric keeps started intents in one queue for the app, so home's shadow also
        // returns the intent that the picker started.
        assertEquals(VideoFormatActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(older, VideoFormatActivity.videoPath);
    }

    @Test
    public void multipleChoiceHandsOnThePathsInPickOrder() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Taps row 1 and then row 0, then confirms with ivRight. The expected list [older, newer]
        // shows that tap order, not row order, is kept.
        pick(fromToolsTab(home, R.id.ivVideoMosaic), 1, 0).findViewById(R.id.ivRight).performClick();
        assertEquals(VideoSplicingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList(older, newer), VideoSplicingActivity.listPath);
    }

    @Test
    public void startedForAResultItAnswersThePickedPaths() throws Exception {
        // The splicing screen opens on a list holding only older, so newer is the path picked to
        // be added.
        VideoSplicingActivity.listPath = new ArrayList<>(Arrays.asList(older));
        Activity splicing = Robolectric.buildActivity(VideoSplicingActivity.class).setup().get();
        splicing.findViewById(R.id.ivVideoSpliceAdd).performClick();
        Intent request = shadowOf(splicing).getNextStartedActivityForResult().intent;
        SelectActivity select = pick(request, 0);
        // An activity built straight from an intent has no caller recorded. The caller is set so
        // the picker, confirmed with ivRight, answers with a result.
        shadowOf(select).setCallingActivity(splicing.getComponentName());
        select.findViewById(R.id.ivRight).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        List<String> paths = shadowOf(select).getResultIntent().getStringArrayListExtra("videoPath");
        assertEquals(Arrays.asList(newer), paths);
        // Hands the picker's result to the splicing screen by hand, after which newer must follow
        // older in its list.
        shadowOf(splicing).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(Arrays.asList(older, newer), VideoSplicingActivity.listPath);
    }
}
