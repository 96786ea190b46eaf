/*
 * Abstract binding of a media row bound to a SelectMediaEntity, kept in mMedia. A subclass
 * implements setMedia, and DataBinderMapperImpl builds it by this class name plus Impl.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

public abstract class ItemSelect2Binding extends ViewDataBinding {
    protected SelectMediaEntity mMedia;

    protected ItemSelect2Binding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setMedia(SelectMediaEntity media);
}
