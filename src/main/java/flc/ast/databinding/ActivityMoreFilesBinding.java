/*
 * Binds the saved videos screen, whose list is found by the id rvHistory.
 */
package flc.ast.databinding;

import android.view.View;

import gzry.fhyy.sikjd.R;

public class ActivityMoreFilesBinding extends ActivityListBinding {
    public ActivityMoreFilesBinding(View root) {
        super(root, R.id.rvHistory);
    }
}
