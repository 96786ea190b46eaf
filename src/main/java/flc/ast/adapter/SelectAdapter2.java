/*
 * Lists SelectMediaEntity items in item_select2 rows, passing each to the layout's media variable
 * through data binding. Unlike SelectAdapter it has no checked flag, so every row's look comes
 * only from its entity and the layout's expressions.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelect2Binding;

import gzry.fhyy.sikjd.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelectAdapter2 extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelectAdapter2() {
        addItemProvider(new StkSingleSpanProvider(11));
        addItemProvider(new SelectItemProvider2());
    }

    public class SelectItemProvider2 extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SelectMediaEntity item) {
            // On recycled rows bind hands back the existing binding, and the null check skips the
            // row when no binding is obtained.
            ItemSelect2Binding binding = DataBindingUtil.bind(helper.itemView);
            if (binding != null) {
                binding.setMedia(item);
            }
        }
    }
}
