/*
 * Lists MyVideoFilterBean filters as named thumbnails in item_picture_filter rows and marks the
 * selected one. Each bind tints the thumbnail with a colour parsed from the bean's filter id and
 * shows or hides the selection label from its select flag, so a selection change appears only
 * after the adapter rebinds.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyVideoFilterBean;

import gzry.fhyy.sikjd.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoFilterAdapter extends StkProviderMultiAdapter<MyVideoFilterBean> {

    public VideoFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider(76));
        addItemProvider(new VideoFilterItemProvider());
    }

    public class VideoFilterItemProvider extends BaseItemProvider<MyVideoFilterBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_picture_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyVideoFilterBean item) {
            ImageFilterView ivPictureFilterItemImg = helper.getView(R.id.ivPictureFilterItemImg);
            helper.setText(R.id.tvPictureFilterItemName, item.getFilterName());
            // getFilterId must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB,
            // or it throws IllegalArgumentException; LIGHTEN keeps, per channel, the lighter of
            // tint and pixel.
            ivPictureFilterItemImg.setColorFilter(Color.parseColor(item.getFilterId()), PorterDuff.Mode.LIGHTEN);
            boolean sel = item.isSelect();
            // INVISIBLE rather than GONE keeps the label's space, so rows keep their size as the
            // selection moves.
            helper.getView(R.id.tvPictureFilterItemSel).setVisibility(sel ? View.VISIBLE : View.INVISIBLE);

        }
    }
}
