/*
 * Uses ResourcesTest.startApp for the host setup, then waits until rv3 has items before reading
 * the screen. GraphicsMode NATIVE makes Robolectric render real pixels, so drawing the decor view
 * into a bitmap captures what the screen shows.
 */
package flc.ast;

import static flc.ast.TestUtil.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import gzry.fhyy.sikjd.R;
import server.ResServer;

/** The README's start: the stand-in server, then the launcher in Robolectric; prints the first screen and saves target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = ResServer.start(0);
        View screen = ResourcesTest.startApp(server).getWindow().getDecorView();
        RecyclerView last = screen.findViewById(R.id.rv3);
        // The test treats rv3 having items as the sign that the first screen has loaded.
        waitFor(() -> last.getAdapter().getItemCount() > 0);
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, as FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop(0);
    }

    private void print(View view) {
        // Skips invisible and gone views together with their whole subtrees. Empty text views
        // print nothing, while their children are still visited.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) System.out.println("| " + ((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
