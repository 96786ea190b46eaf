/*
 * Holds the web details screen's views (root layout, title bar, collection icon and WebView),
 * looked up by id; setBean shows a resource's name as the title.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import flc.ast.view.MyTitleView;
import gzry.fhyy.sikjd.R;
import stark.common.bean.StkResBean;

public class ActivityWebDetailsBinding extends BaseBinding {
    public final ViewGroup rootLayout;
    public final MyTitleView titleView;
    public final ImageView ivCollection;
    public final WebView webView;

    public ActivityWebDetailsBinding(View root) {
        super(root);
        rootLayout = find(R.id.rootLayout);
        titleView = find(R.id.titleView);
        ivCollection = find(R.id.ivCollection);
        webView = find(R.id.webView);
    }

    /**
     * Needs a non-null bean; only the title text is set here, and the WebView and icon are left to
     * the caller.
     */
    public void setBean(StkResBean bean) {
        titleView.setTitle(bean.getName());
    }
}
