/*
 * Maps a banner tap to the resource at the same position in the list given at construction,
 * ignoring the data argument. It passes that resource to WebDetailsActivity through its static
 * bean field, then starts that screen.
 */
package flc.ast.fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import flc.ast.activity.WebDetailsActivity;
import stark.common.bean.StkResBean;

/**
 * A tap on a banner page opens WebDetailsActivity on that page's resource.
 */
public class BannerClickListener implements OnBannerListener {
    private final List<StkResBean> list;

    public BannerClickListener(List<StkResBean> list) {
        this.list = list;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        WebDetailsActivity.bean = list.get(position);
        ActivityUtils.startActivity(WebDetailsActivity.class);
    }
}
