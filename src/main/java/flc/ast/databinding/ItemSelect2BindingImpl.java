/*
 * Binds a SelectMediaEntity to a single rounded image and loads the picture from the entity's
 * path. setMedia sets dirty bit 2 and requests a rebind, and invalidateAll sets bit 4.
 * executeBindings clears the flags under the lock and reloads the image when either bit is set.
 * Variable id 4 is accepted but has no effect on the view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.picselect.entity.SelectMediaEntity;

import loader.ImageLoader;

import stark.common.basic.view.RoundImageView;

/**
 * item_select2_binding
 */
public class ItemSelect2BindingImpl extends ItemSelect2Binding {
    public long dirtyFlags;

    @NonNull
    public final RoundImageView imageView;

    public ItemSelect2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one tagged view exists: the root itself is the image view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemSelect2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        dirtyFlags = -1L;

        imageView = (RoundImageView) bindings[0];
        imageView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        // Id 4 still returns true, so callers treat it as handled, but its value is only unboxed
        // and is neither stored nor redrawn.
        if (4 == variableId) {
            // This layout declares the variable but does not bind it.
            ((Boolean) value).booleanValue();
        } else if (2 == variableId) {
            setMedia((SelectMediaEntity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMedia(@Nullable SelectMediaEntity Media) {
        this.mMedia = Media;
        synchronized (this) {
            this.dirtyFlags |= 2L;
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

        SelectMediaEntity Media = this.mMedia;

        String bindMediaPath = null;
        // Mask 6 is media bit 2 plus full-rebind bit 4. When no media is set, the image loader
        // receives a null path.
        if ((dirtyFlags & 6L) != 0L) {
            if (Media != null) {
                bindMediaPath = Media.getPath();
            }
        }
        if ((dirtyFlags & 6L) != 0L) {
            ImageLoader.loadImage(this.imageView, bindMediaPath);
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
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
