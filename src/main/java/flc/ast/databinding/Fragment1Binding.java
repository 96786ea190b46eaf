/*
 * Holds the home page views: a collection control and three RecyclerViews, which Fragment1 fills
 * as a two-column grid and two vertical lists.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import gzry.fhyy.sikjd.R;

public class Fragment1Binding extends BaseBinding {
    public final View ivCollect;
    public final RecyclerView rv1;
    public final RecyclerView rv2;
    public final RecyclerView rv3;

    public Fragment1Binding(View root) {
        super(root);
        ivCollect = find(R.id.ivCollect);
        rv1 = find(R.id.rv1);
        rv2 = find(R.id.rv2);
        rv3 = find(R.id.rv3);
    }
}
