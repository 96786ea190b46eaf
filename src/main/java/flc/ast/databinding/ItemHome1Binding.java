/*
 * A home list row that adds a score TextView to ResItemBinding's thumbnail and name.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import gzry.fhyy.sikjd.R;

public class ItemHome1Binding extends ResItemBinding {
    public final TextView tvScore;

    public ItemHome1Binding(View root) {
        super(root);
        tvScore = find(R.id.tvScore);
    }
}
