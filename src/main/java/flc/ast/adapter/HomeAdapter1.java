/*
 * Binds StkResBean entries to item_home1 cards through data binding, adding a collection icon and
 * a score label. The adapter keeps the CollectManager instance in a public field from
 * construction; each bind asks it whether the item is collected to choose between aicon_sc1 and
 * aicon_sc2. The score is random and drawn again on every bind, so it changes when a row scrolls
 * back into view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import collect.CollectManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemHome1Binding;

import gzry.fhyy.sikjd.R;

import java.util.Random;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class HomeAdapter1 extends StkProviderMultiAdapter<StkResBean> {

    public CollectManager collectManager;

    public HomeAdapter1() {
        addItemProvider(new StkSingleSpanProvider(11));
        addItemProvider(new HomeItemProvider1());
        collectManager = CollectManager.getInstance();
    }

    public class HomeItemProvider1 extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBean item) {
            // The icon is set through the holder before binding, so it is updated even when no
            // binding is obtained.
            helper.setImageResource(R.id.ivCollection, collectManager.isCollect(item) ? R.drawable.aicon_sc1 : R.drawable.aicon_sc2);

            ItemHome1Binding binding = DataBindingUtil.bind(helper.itemView);
            if (binding != null) {
                binding.setData(item);
                Random r = new Random();
                // nextDouble is in [0, 1), so sum falls in [5, 10).
                double sum = r.nextDouble() * 5 + 5;
                // Rounds to one decimal: 7.364 becomes 73.64, rounds to 74, then 7.4; values from
                // 9.95 up round to 10.0.
                sum = (double) Math.round(sum * 10) / 10;
                binding.tvScore.setText(sum + "");
            }

        }
    }
}
