/*
 * Abstract binding of a row bound to a StkResBean, kept in mResBean. setResBean is left to a
 * subclass, which DataBinderMapperImpl seeks under this class name plus Impl.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.bean.StkResBean;

public abstract class ItemHomeMoreBinding extends ViewDataBinding {
    protected StkResBean mResBean;

    protected ItemHomeMoreBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setResBean(StkResBean resBean);
}
