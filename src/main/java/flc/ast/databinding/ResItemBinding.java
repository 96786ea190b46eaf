/*
 * Base for resource rows: it finds the thumbnail and name views, and setData fills them from a
 * StkResBean, loading the thumbnail URL through ImageLoader's Glide call.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gzry.fhyy.sikjd.R;
import loader.ImageLoader;
import stark.common.bean.StkResBean;

/**
 * A resource row of the home lists: thumbnail and name.
 */
public abstract class ResItemBinding extends BaseBinding {
    public final ImageView ivImage;
    public final TextView tvName;

    protected ResItemBinding(View root) {
        super(root);
        ivImage = find(R.id.ivImage);
        tvName = find(R.id.tvName);
    }

    /**
     * The bean must not be null.
     */
    public void setData(StkResBean bean) {
        ImageLoader.loadImage(ivImage, bean.getThumbUrl());
        tvName.setText(bean.getName());
    }
}
