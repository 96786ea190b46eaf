/*
 * Checks the format tabs of VideoFormatActivity on a path that doesn't exist. MP4 must be selected
 * on opening, and after a tap on MKV it must be the only selected tab of the five.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.VideoFormatActivity;
import gzry.fhyy.sikjd.R;

@RunWith(RobolectricTestRunner.class)
public class VideoFormatActivityTest {
    /**
     * The five format tabs, each of whose selection is checked after the tap.
     */
    private static final int[] TABS = {R.id.tvFormatMp4, R.id.tvFormatAvi, R.id.tvFormatMkv, R.id.tvFormat3gp, R.id.tvFormatMov};

    @Test
    public void opensOnMp4AndATapSelectsOnlyThatTab() {
        VideoFormatActivity.videoPath = "/nonexistent.mp4";
        VideoFormatActivity activity = Robolectric.buildActivity(VideoFormatActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.tvFormatMp4).isSelected());
        activity.findViewById(R.id.tvFormatMkv).performClick();
        for (int id : TABS) {
            View tab = activity.findViewById(id);
            assertEquals(id == R.id.tvFormatMkv, tab.isSelected());
        }
    }
}
