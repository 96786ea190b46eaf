/*
 * Shows MyCutBean options as an icon with a name and highlights the ones whose select flag is set.
 * A single-span provider is registered before the one item provider of view type 1. convert
 * restyles the row from the bean's flag on every bind, so changing the selection means updating
 * the beans and refreshing the adapter.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCutBean;

import gzry.fhyy.sikjd.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CutAdapter extends StkProviderMultiAdapter<MyCutBean> {

    public CutAdapter() {
        addItemProvider(new StkSingleSpanProvider(85));
        addItemProvider(new CutItemProvider());
    }

    public class CutItemProvider extends BaseItemProvider<MyCutBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cut;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyCutBean item) {
            helper.setImageResource(R.id.ivCutItemImg, item.getImg());
            helper.setText(R.id.tvCutItemName, item.getName());

            // Both branches set the background and pick a text colour, so a recycled row never
            // keeps the highlight or colour of the item it showed before.
            int color;
            if (item.isSelect()) {
                helper.setBackgroundResource(R.id.llCutItemSel, R.drawable.shape_pic_sel);
                color = ContextCompat.getColor(getContext(), R.color.theme_text);
            } else {
                helper.setBackgroundColor(R.id.llCutItemSel, ContextCompat.getColor(getContext(), R.color.translate));
                // The unselected name colour is an ARGB hex string parsed at each bind rather than
                // a colour resource.
                color = Color.parseColor("#75333333");
            }
            helper.setTextColor(R.id.tvCutItemName, color);

        }
    }
}
