/*
 * Tests the banner on the tvBanner tab. With ResServer up, it checks the page count, the name and
 * time shown, and that tapping a page opens WebDetailsActivity loading the bean's url. It also
 * checks that the collect icon toggles both its drawable and the CollectManager state. With no
 * server, the banner is left without an adapter. startApp is shared with StartApp.
 */
package flc.ast;

import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import collect.CollectManager;
import flc.ast.activity.WebDetailsActivity;
import flc.ast.adapter.BannerAdapter;
import gzry.fhyy.sikjd.R;
import server.ResServer;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Stays null in the test that runs without a server, which is why stopServer checks it.
     */
    private HttpServer server;

    /** Starts the stand-in server on a free port and the app on it. */
    static Activity startApp(HttpServer server) {
        // With no server the host points at port 1, and the test expects requests there to fail.
        System.setProperty("stkres.host", "localhost:" + (server == null ? 1 : server.getAddress().getPort()));
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    @Test
    public void bannerShowsPageOneAndATapOpensItsDetails() throws Exception {
        server = ResServer.start(0);
        Activity home = startApp(server);
        home.findViewById(R.id.tvBanner).performClick();
        Banner banner = home.findViewById(R.id.banner);
        // The name and time labels are found in the banner's parent layout, not inside the banner
        // pages.
        View page = (View) banner.getParent();
        TextView name = page.findViewById(R.id.tvName);
        waitFor(() -> name.length() > 0);
        // getRealCount is the number of data items, as opposed to the pager's own item count.
        assertEquals(9, ((BannerAdapter) banner.getAdapter()).getRealCount());
        banner.setCurrentItem(1, true);
        // The test expects item 1 to show "Film 1". The wait gives the label time to update after
        // the page change.
        waitFor(() -> name.getText().toString().equals("Film 1"));
        assertEquals("2023-01-01", ((TextView) page.findViewById(R.id.tvTime)).getText().toString());

        // ViewPager2 keeps its pages in a RecyclerView that is its first child, so the current
        // page's view holder can be tapped.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        WebDetailsActivity details = Robolectric.buildActivity(WebDetailsActivity.class, intent).setup().get();
        assertEquals("Film 1", WebDetailsActivity.bean.getName());
        // Robolectric's WebView shadow only records the url it was asked to load, which is
        // compared with the bean's url.
        assertEquals(WebDetailsActivity.bean.getUrl(), shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());

        ImageView collect = details.findViewById(R.id.ivCollection);
        collect.performClick();
        // On the details screen, aicon_sc4 marks a collected item and aicon_sc3 an uncollected
        // one. The second tap must undo both the icon and the stored state.
        assertEquals(R.drawable.aicon_sc4, shadowOf(collect.getDrawable()).getCreatedFromResId());
        assertTrue(new CollectManager().isCollect(WebDetailsActivity.bean));
        collect.performClick();
        assertEquals(R.drawable.aicon_sc3, shadowOf(collect.getDrawable()).getCreatedFromResId());
        assertFalse(new CollectManager().isCollect(WebDetailsActivity.bean));
    }

    @Test
    public void withTheServerDownThereIsNoBanner() throws Exception {
        Activity home = startApp(null);
        home.findViewById(R.id.tvBanner).performClick();
        // Waits two seconds of wall time while the main looper runs, so the failed request has
        // time to return before the adapter is checked.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(((Banner) home.findViewById(R.id.banner)).getAdapter());
    }
}
