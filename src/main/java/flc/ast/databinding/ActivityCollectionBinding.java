/*
 * Binds the collection screen's title and its list, found by the id rvList.
 */
package flc.ast.databinding;

import android.view.View;

import gzry.fhyy.sikjd.R;

public class ActivityCollectionBinding extends ActivityListBinding {
    public ActivityCollectionBinding(View root) {
        super(root, R.id.rvList);
    }
}
