/*
 * Holds a page's Banner from the youth banner library plus name and time TextViews, all found by
 * id at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import com.youth.banner.Banner;

import gzry.fhyy.sikjd.R;

public class Fragment2Binding extends BaseBinding {
    public final Banner banner;
    public final TextView tvName;
    public final TextView tvTime;

    public Fragment2Binding(View root) {
        super(root);
        banner = find(R.id.banner);
        tvName = find(R.id.tvName);
        tvTime = find(R.id.tvTime);
    }
}
