/*
 * Abstract binding of a selectable media row. It holds the tvBg TextView and the RoundImageView
 * thumbnail, passed in rather than looked up, plus the bound SelectMediaEntity and a checked flag.
 * Subclasses implement setMedia and setChecked; DataBinderMapperImpl looks for this class name
 * plus Impl.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

public abstract class ItemSelectBinding extends ViewDataBinding {
    public final TextView tvBg;
    public final RoundImageView ivImage;
    protected SelectMediaEntity mMedia;
    protected boolean mChecked;

    protected ItemSelectBinding(DataBindingComponent component, View root, int localFieldCount, TextView tvBg, RoundImageView ivImage) {
        super(component, root, localFieldCount);
        this.tvBg = tvBg;
        this.ivImage = ivImage;
    }

    public abstract void setMedia(SelectMediaEntity media);

    public abstract void setChecked(boolean checked);
}
