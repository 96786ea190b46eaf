/*
 * Renders one selectable video cell: a thumbnail from the media path, a duration label, a
 * selection mark and a highlighted background. setChecked sets dirty bit 1, setMedia sets bit 2,
 * and invalidateAll sets bit 4. executeBindings copies and clears the flags. It updates the
 * background and duration visibility when the checked flag or a full rebind is pending, and the
 * mark, duration text and image when the media or a full rebind is pending. tvBg and ivImage are
 * supplied by the superclass constructor from view indexes 2 and 1.
 */
package flc.ast.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.stark.picselect.entity.SelectMediaEntity;

import gzry.fhyy.sikjd.R;

import loader.ImageLoader;

import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkConstraintLayout;

/**
 * item_select_binding
 */
public class ItemSelectBindingImpl extends ItemSelectBinding {
    public long dirtyFlags;

    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView durationView;

    public ItemSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views: 0 is the root container, 1 the image, 2 the background text, 3 the
        // cover mark and 4 the duration label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (RoundImageView) bindings[1]);

        dirtyFlags = -1L;

        tvBg.setTag(null);
        ((StkConstraintLayout) bindings[0]).setTag(null);
        coverView = (ImageView) bindings[3];
        coverView.setTag(null);
        durationView = (TextView) bindings[4];
        durationView.setTag(null);
        ivImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        // Id 4 routes to setChecked, whose primitive parameter unboxes the Boolean, and id 2
        // routes to setMedia. Any other id returns false.
        if (4 == variableId) {
            setChecked((Boolean) value);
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
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Drawable coverViewAndroidBackgroundDrawableResource = null;
        int coverViewViewVISIBLEGONE = 0;
        Drawable coverViewContextGetDrawableDrawableAiconSelect = null;
        String bindMediaPath = null;
        long bindMediaDuration = 0L;
        boolean checked = this.mChecked;
        SelectMediaEntity Media = this.mMedia;

        boolean bindMediaChecked = false;
        // Mask 5 is the checked bit 1 plus the full-rebind bit 4. When checked is true, tvBg gets
        // the video_bg drawable and the duration label is VISIBLE. Otherwise the background is
        // null and the label is GONE.
        if ((dirtyFlags & 5L) != 0L) {
            if ((dirtyFlags & 5L) != 0L) {
                if (checked) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            coverViewAndroidBackgroundDrawableResource = checked ?
                AppCompatResources.getDrawable(tvBg.getContext(), R.drawable.video_bg) : null;
            coverViewViewVISIBLEGONE = checked ? View.VISIBLE : View.GONE;
        }
        // Mask 6 is the media bit 2 plus the full-rebind bit 4. The cover mark follows the
        // entity's own isChecked, not the checked variable. With a null entity the mark is
        // cleared, the duration is 0 and the image path is null.
        if ((dirtyFlags & 6L) != 0L) {
            if (Media != null) {
                bindMediaChecked = Media.isChecked();
                bindMediaPath = Media.getPath();
                bindMediaDuration = Media.getDuration();
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= bindMediaChecked ? 0x100L : 0x80L;
            }
            coverViewContextGetDrawableDrawableAiconSelect = bindMediaChecked ?
                AppCompatResources.getDrawable(coverView.getContext(), R.drawable.aicon_select) : null;
        }
        if ((dirtyFlags & 5L) != 0L) {
            // durationView is written by both blocks, so a full rebind sets its visibility from
            // checked and its text from the media in the same pass.
            ViewBindingAdapter.setBackground(this.tvBg, coverViewAndroidBackgroundDrawableResource);
            this.durationView.setVisibility(coverViewViewVISIBLEGONE);
        }
        if ((dirtyFlags & 6L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.coverView, coverViewContextGetDrawableDrawableAiconSelect);
            // TimeUtil.getMmss formats the duration; when no media is set it formats 0.
            this.durationView.setText(TimeUtil.getMmss(bindMediaDuration));
            ImageLoader.loadImage(this.ivImage, bindMediaPath);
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
            // Only bit 4 is set, and it satisfies both mask 5 and mask 6, so the first pass draws
            // every view.
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
