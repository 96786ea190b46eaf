/*
 * Lists SelectMediaEntity items for a media picker in item_select rows through data binding. The
 * constructor's multiSelect flag is kept in a public field and passed to every row as its checked
 * variable, so all rows share one value. Changing the field reaches rows only when they are bound
 * again.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelectBinding;

import gzry.fhyy.sikjd.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * The constructor always overwrites this default.
     */
    public boolean multiSelect = false;

    public SelectAdapter(boolean multiSelect) {
        this.multiSelect = multiSelect;
        addItemProvider(new StkSingleSpanProvider(11));
        addItemProvider(new SelectItemProvider());
    }

    public class SelectItemProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SelectMediaEntity item) {
            // bind returns the row's existing binding on reuse, so both variables are set each
            // time to replace the previous item's values.
            ItemSelectBinding binding = DataBindingUtil.bind(helper.itemView);
            binding.setMedia(item);
            binding.setChecked(multiSelect);
        }
    }
}
