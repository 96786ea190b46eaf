/*
 * Holds the two buttons of the collection dialog, delete-all and cancel, found by id in the root
 * view passed in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import gzry.fhyy.sikjd.R;

public class DialogCollectionBinding extends BaseBinding {
    public final TextView tvAllDelete;
    public final TextView tvCancel;

    public DialogCollectionBinding(View root) {
        super(root);
        tvAllDelete = find(R.id.tvAllDelete);
        tvCancel = find(R.id.tvCancel);
    }
}
