/*
 * A home list row with only ResItemBinding's thumbnail and name.
 */
package flc.ast.databinding;

import android.view.View;

public class ItemHome2Binding extends ResItemBinding {
    public ItemHome2Binding(View root) {
        super(root);
    }
}
