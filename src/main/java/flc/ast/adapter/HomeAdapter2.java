/*
 * Shows StkResBean entries in item_home2 rows by handing each entry to the row's generated
 * data-binding class, whose layout expressions fill the views. A single-span provider is
 * registered before the one item provider of view type 1, and convert sets only the data variable.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemHome2Binding;

import gzry.fhyy.sikjd.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class HomeAdapter2 extends StkProviderMultiAdapter<StkResBean> {
    public HomeAdapter2() {
        addItemProvider(new StkSingleSpanProvider<>(12));
        addItemProvider(new HomeItemProvider2());
    }

    public class HomeItemProvider2 extends BaseItemProvider<StkResBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBean item) {
            // bind reuses the binding already attached to a recycled row view instead of creating
            // another; the null check skips rows for which none is obtained.
            ItemHome2Binding binding = DataBindingUtil.bind(helper.itemView);
            if (binding != null) {
                binding.setData(item);
            }
        }
    }
}
