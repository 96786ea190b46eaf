/*
 * Binds one StkResBean to a row with a rounded thumbnail and two text views. setResBean stores the
 * bean, sets dirty bit 1 and requests a rebind. executeBindings later copies and clears the flags
 * under the lock, then pushes the bean's thumbnail URL, name and description into the views.
 * invalidateAll sets bit 2, so the first pass after construction writes the views even when no
 * bean is set, giving them null text and a null image URL.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import loader.ImageLoader;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

/**
 * item_home_more_binding
 */
public class ItemHomeMoreBindingImpl extends ItemHomeMoreBinding {
    /**
     * Bit set of pending work: bit 1 means the bean changed and bit 2 means a full rebind. Reads
     * and writes go through synchronized (this) because setters and executeBindings may run at
     * different times.
     */
    public long dirtyFlags;

    @NonNull
    public final RoundImageView thumbView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView descView;

    public ItemHomeMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up the 4 tagged views under root. Index 0 is the root LinearLayout, and 1 to 3 are
        // the thumbnail, name and description views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemHomeMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);
        thumbView = (RoundImageView) bindings[1];
        thumbView.setTag(null);
        nameView = (TextView) bindings[2];
        nameView.setTag(null);
        descView = (TextView) bindings[3];
        descView.setTag(null);

        setRootTag(root);
        // Replaces the -1 set above with only the full-rebind bit and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        // Only id 2 is accepted. Any other id returns false, so the caller learns that the
        // variable is not part of this layout.
        if (2 == variableId) {
            setResBean((StkResBean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResBean(@Nullable StkResBean ResBean) {
        this.mResBean = ResBean;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StkResBean ResBean = this.mResBean;

        String bindResBeanThumbUrl = null;
        String bindResBeanGetName = null;
        String bindResBeanGetDesc = null;
        // Mask 3 covers both the bean bit and the full-rebind bit, so either one refreshes all
        // three views. A null bean leaves all three values null.
        if ((dirtyFlags & 3L) != 0L) {
            if (ResBean != null) {
                bindResBeanThumbUrl = ResBean.getThumbUrl();
                bindResBeanGetName = ResBean.getName();
                bindResBeanGetDesc = ResBean.getDesc();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            ImageLoader.loadImage(this.thumbView, bindResBeanThumbUrl);
            TextViewBindingAdapter.setText(this.nameView, bindResBeanGetName);
            TextViewBindingAdapter.setText(this.descView, bindResBeanGetDesc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
