/*
 * Finds the home, banner and tools tab labels and keeps them in that order, which matches the
 * order of HomeActivity's pages.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import gzry.fhyy.sikjd.R;

public class ActivityHomeBinding extends BaseBinding {
    public final TextView[] tabs;

    public ActivityHomeBinding(View root) {
        super(root);
        tabs = new TextView[]{find(R.id.tvHome), find(R.id.tvBanner), find(R.id.tvTools)};
    }
}
