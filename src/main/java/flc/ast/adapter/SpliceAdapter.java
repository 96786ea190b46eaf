/*
 * Shows a list of image paths or URLs for a splice screen, loaded with Glide, with exchange and
 * delete icons on top. Two public position fields, set from outside, drive the icons: the row at
 * exchangePosition hides its exchange icon, and only the row at deletePosition shows its delete
 * icon. Both start at 0, so row 0 is marked until they change, and rows see new values only when
 * rebound.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gzry.fhyy.sikjd.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SpliceAdapter extends StkProviderMultiAdapter<String> {

    public int exchangePosition = 0;
    public int deletePosition = 0;

    public SpliceAdapter() {
        addItemProvider(new StkSingleSpanProvider(62));
        addItemProvider(new SpliceItemProvider());
    }

    public class SpliceItemProvider extends BaseItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_splice;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            // The exchange icon is made visible first so a recycled row that was hidden as the
            // exchange row is reset before the check below.
            helper.getView(R.id.ivSpliceItemExchange).setVisibility(View.VISIBLE);

            Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.ivSpliceItemImg));
            // getBindingAdapterPosition is the row's index in this adapter; when it is NO_POSITION
            // (-1) it matches neither field while both hold non-negative values.
            if (exchangePosition == helper.getBindingAdapterPosition()) {
                helper.getView(R.id.ivSpliceItemExchange).setVisibility(View.GONE);
            }
            if (deletePosition == helper.getBindingAdapterPosition()) {
                helper.setVisible(R.id.ivSpliceItemDelete, true);
            } else {
                helper.setVisible(R.id.ivSpliceItemDelete, false);
            }
        }
    }
}
