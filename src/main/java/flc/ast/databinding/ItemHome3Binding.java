/*
 * Same views as ItemHome2Binding: ResItemBinding's thumbnail and name only.
 */
package flc.ast.databinding;

import android.view.View;

public class ItemHome3Binding extends ResItemBinding {
    public ItemHome3Binding(View root) {
        super(root);
    }
}
