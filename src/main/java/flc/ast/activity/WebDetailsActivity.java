/*
 * Shows a static StkResBean in a WebView and lets the user add it to or remove it from
 * CollectManager's collection. A loading dialog stays up until the page finishes loading. The
 * collection icon is aicon_sc4 when the bean is collected and aicon_sc3 when not.
 */
package flc.ast.activity;

import android.view.View;
import android.webkit.WebView;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWebDetailsBinding;
import flc.ast.view.MyTitleView;

import gzry.fhyy.sikjd.R;

import collect.CollectManager;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkWebViewUtil;
import stark.common.bean.StkResBean;

public class WebDetailsActivity extends BaseAc<ActivityWebDetailsBinding> {
    /**
     * Set by the caller before opening this screen. If it is null, initData binds nothing and
     * loads no page.
     */
    public static StkResBean bean;
    private CollectManager collection = CollectManager.getInstance();

    @Override
    public int onCreate() {
        return R.layout.activity_web_details;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootLayout);
        mDataBinding.ivCollection.setOnClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
    }

    @Override
    public void initData() {
        if (bean == null) {
            return;
        }
        mDataBinding.setBean(bean);

        boolean isCollect = collection.isCollect(bean);
        mDataBinding.ivCollection.setImageResource(isCollect ? R.drawable.aicon_sc4 : R.drawable.aicon_sc3);

        showDialog(getString(R.string.loading));

        StkWebViewUtil.configWebViewAndLoadUrl(this, mDataBinding.webView, bean.getUrl(), new StkWebViewUtil.AWebViewCallback() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCollection:
                // Toggles membership, then asks the manager again instead of assuming the result,
                // so the icon shows the manager's actual state.
                if (collection.isCollect(bean)) {
                    collection.del(bean);
                } else {
                    collection.add(bean);
                }
                boolean isCollect = collection.isCollect(bean);
                mDataBinding.ivCollection.setImageResource(isCollect ? R.drawable.aicon_sc4 : R.drawable.aicon_sc3);
                break;
        }
    }
}
