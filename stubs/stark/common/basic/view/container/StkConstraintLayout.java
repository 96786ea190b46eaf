// Stand-in for the maker's SDK container (not served): a plain ConstraintLayout.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class StkConstraintLayout extends ConstraintLayout {
    public StkConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
