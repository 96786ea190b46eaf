/*
 * Holds the grid of all videos and the strip of picked ones. SelectActivity finds the confirm
 * control by id itself, since it is not held here.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import gzry.fhyy.sikjd.R;

public class ActivitySelectBinding extends BaseBinding {
    public final RecyclerView rvSelect;
    public final RecyclerView rvSelected;

    public ActivitySelectBinding(View root) {
        super(root);
        rvSelect = find(R.id.rvSelect);
        rvSelected = find(R.id.rvSelected);
    }
}
