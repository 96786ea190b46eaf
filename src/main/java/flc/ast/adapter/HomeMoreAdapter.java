/*
 * Shows StkResBean entries in item_home_more rows via data binding. The item provider of view type
 * 1, added after a single-span provider, only passes the entry to the layout, which draws it
 * through its own binding expressions.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemHomeMoreBinding;

import gzry.fhyy.sikjd.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class HomeMoreAdapter extends StkProviderMultiAdapter<StkResBean> {

    public HomeMoreAdapter() {
        addItemProvider(new StkSingleSpanProvider(15));
        addItemProvider(new HomeMoreItemProvider());
    }

    public class HomeMoreItemProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_more;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBean item) {
            // bind reuses the binding attached to a recycled row, and the null check skips the row
            // if none comes back.
            ItemHomeMoreBinding binding = DataBindingUtil.bind(helper.itemView);
            if (binding != null) {
                // This layout's variable is named resBean, not data as in the other home rows.
                binding.setResBean(item);
            }
        }
    }
}
