/*
 * Robolectric tests of the history list on the tools tab. Setup creates two empty videos with
 * different modification times in the root's video folder, builds HomeActivity and taps the tools
 * tab. The tests check newest-first order and the shown time, renaming through the management
 * dialog with an empty and a valid name, deleting one row, and the delete-all of the more-files
 * screen.
 */
package flc.ast;

import static flc.ast.TestUtil.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import flc.ast.activity.MoreFilesActivity;
import gzry.fhyy.sikjd.R;
import util.PathUtils;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final File dir = new File(PathUtils.getRootPath(), "video");
    private Activity home;
    private RecyclerView list;

    @Before
    public void openToolsTab() throws Exception {
        dir.mkdirs();
        new File(dir, "old.mp4").createNewFile();
        // The test expects old.mp4 to sort after new.mp4, so its modification time must be the
        // earlier one.
        new File(dir, "old.mp4").setLastModified(1_000_000_000_000L);
        new File(dir, "new.mp4").createNewFile();
        // GregorianCalendar months count from 0, so the month argument is one less than the month
        // in the expected text; both sides use the default time zone.
        new File(dir, "new.mp4").setLastModified(new java.util.GregorianCalendar(2026, 11, 17, 15, 42).getTimeInMillis());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTools).performClick();
        list = home.findViewById(R.id.rvHistory);
        // Runs queued main-thread work so the list has loaded before any assertion.
        idle();
    }

    private void idle() {
        // Advances Robolectric's paused main looper by one second of fake time, running the tasks
        // and delayed posts due within it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private String name(int row) {
        return text(row, R.id.tvVideoName);
    }

    private String text(int row, int id) {
        idle();
        // The row must be bound, since findViewHolderForAdapterPosition returns null for a row
        // with no view holder.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private void manage(int row, int action) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivAdministration).performClick();
        // The management tap is expected to open a dialog; the latest dialog is taken as that one
        // and the action id is tapped inside it.
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        idle();
    }

    private void renameTo(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDialogFormatRename)).setText(name);
        dialog.findViewById(R.id.tvDialogRenameConfirm).performClick();
        idle();
    }

    @Test
    public void listsNewestFirstAndRenamesKeepingTheSuffix() {
        assertEquals("new.mp4", name(0));
        assertEquals("2026-12-17 15:42", text(0, R.id.tvVideoTime));
        assertEquals("old.mp4", name(1));
        manage(1, R.id.tvRename);
        // An empty name must be refused with a toast and leave the file untouched; the next
        // renameTo works on the same latest dialog.
        renameTo("");
        assertEquals(home.getString(R.string.please_input_video_name), toast());
        assertTrue(new File(dir, "old.mp4").exists());
        // Only the bare name is typed, and the .mp4 suffix is expected to be kept, giving
        // clip.mp4.
        renameTo("clip");
        assertTrue(new File(dir, "clip.mp4").exists());
        assertFalse(new File(dir, "old.mp4").exists());
        assertEquals("clip.mp4", name(1));
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() {
        // Deleting row 0 removes new.mp4, so old.mp4 moves up to row 0.
        manage(0, R.id.tvDelete);
        assertFalse(new File(dir, "new.mp4").exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("old.mp4", name(0));
    }

    @Test
    public void moreFilesDeletesAll() {
        home.findViewById(R.id.ivMore).performClick();
        // Builds MoreFilesActivity from the Intent the tap queued, because Robolectric does not
        // launch started activities by itself.
        Activity more = Robolectric.buildActivity(MoreFilesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // ivRight is MyTitleView's right control; here it is expected to open the dialog holding
        // tvAllDelete.
        more.findViewById(R.id.ivRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAllDelete).performClick();
        // The folder and the list's data must both end up empty.
        assertEquals(Arrays.asList(), Arrays.asList(dir.list()));
        RecyclerView moreList = more.findViewById(R.id.rvHistory);
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) moreList.getAdapter()).getData().isEmpty());
    }
}
