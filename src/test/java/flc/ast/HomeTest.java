/*
 * Robolectric tests of the home screen. Before each test, ResServer is started on a free port and
 * the stkres.host property is pointed at it. HomeActivity is then launched, and the test waits
 * until lists rv1, rv2 and rv3 each report six items. One test checks which fragment is visible
 * after the tab taps. The other collects the first row through WebDetailsActivity and checks that
 * the home row's icon changes once home is paused and resumed. It then deletes everything from
 * CollectionActivity and checks that CollectManager reports nothing.
 */
package flc.ast;

import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import collect.CollectManager;
import flc.ast.activity.CollectionActivity;
import flc.ast.activity.WebDetailsActivity;
import flc.ast.fragment.Fragment1;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;
import gzry.fhyy.sikjd.R;
import server.ResServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HttpServer server;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        server = ResServer.start(0);
        // Port 0 lets the system choose a free port. The property must be set before HomeActivity
        // is built, because the activity's requests during setup use it.
        System.setProperty("stkres.host", "localhost:" + server.getAddress().getPort());
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Each list must be filled before the tests read its rows. waitFor keeps the main looper
        // running so the response callbacks get delivered.
        waitFor(() -> count(R.id.rv1) == 6 && count(R.id.rv2) == 6 && count(R.id.rv3) == 6);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private int count(int list) {
        return ((RecyclerView) home.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Gives the class of the single visible fragment, null if none is visible, and Void.class when
     * more than one is. An equality check against a page class therefore passes only when exactly
     * that one page shows.
     */
    private Class<?> shownPage() {
        Class<?> shown = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (!page.isHidden()) shown = shown == null ? page.getClass() : Void.class;
        }
        return shown;
    }

    @Test
    public void opensOnHomeAndEachTabShowsItsPage() {
        assertEquals(Fragment1.class, shownPage());
        home.findViewById(R.id.tvTools).performClick();
        waitFor(() -> shownPage() == Fragment3.class);
        home.findViewById(R.id.tvBanner).performClick();
        waitFor(() -> shownPage() == Fragment2.class);
    }

    @Test
    public void aCollectedRowIsMarkedAndListedInTheCollection() throws Exception {
        RecyclerView grid = home.findViewById(R.id.rv1);
        // The tap must set the static WebDetailsActivity.bean, which is read here. The details
        // screen is then built from the intent it started.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("Film 1", WebDetailsActivity.bean.getName());
        Robolectric.buildActivity(WebDetailsActivity.class, intent).setup().get().findViewById(R.id.ivCollection).performClick();
        // The test relies on this pause and resume cycle to refresh the home rows after
        // collecting.
        controller.pause().resume();
        waitFor(() -> {
            RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(0);
            // Row 0 may have no view holder while the list rebinds, so the check guards before
            // reading the icon.
            ImageView icon = row == null ? null : row.itemView.findViewById(R.id.ivCollection);
            return icon != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.aicon_sc1;
        });

        home.findViewById(R.id.ivCollect).performClick();
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = collection.findViewById(R.id.rvList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        collection.findViewById(R.id.ivRight).performClick();
        // The dialog opened by ivRight offers tvAllDelete. Removal is checked in the list's
        // adapter and again through a new CollectManager.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAllDelete).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(new CollectManager().getAll().isEmpty());
    }
}
