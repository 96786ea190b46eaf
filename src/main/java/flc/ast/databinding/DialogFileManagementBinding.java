/*
 * Holds the four action TextViews of the file management dialog (delete, rename, delete all and
 * cancel), each found by id in the given root once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import gzry.fhyy.sikjd.R;

public class DialogFileManagementBinding extends BaseBinding {
    public final TextView tvDelete;
    public final TextView tvRename;
    public final TextView tvAllDelete;
    public final TextView tvCancel;

    public DialogFileManagementBinding(View root) {
        super(root);
        tvDelete = find(R.id.tvDelete);
        tvRename = find(R.id.tvRename);
        tvAllDelete = find(R.id.tvAllDelete);
        tvCancel = find(R.id.tvCancel);
    }
}
