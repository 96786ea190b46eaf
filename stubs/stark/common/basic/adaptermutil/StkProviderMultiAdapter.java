// Stand-in for the maker's SDK adapter (not served): a BRVAH provider adapter whose rows all use view type 1.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return 1;
    }
}
