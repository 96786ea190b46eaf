/*
 * Fills a horizontal banner with a resource list fetched by tag and shows the name and release
 * date of the selected page. initData starts the request. Its callback sets up the adapter,
 * indicator, gallery layout, loop time and click listener, but only when the request succeeds with
 * a non-empty list. The page listener registered in initView reads each selected item back from
 * the banner adapter and parses its decoded extra JSON for the date.
 */
package flc.ast.fragment;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import callback.ResultCallback;

import flc.ast.adapter.BannerAdapter;
import flc.ast.databinding.Fragment2Binding;

import gzry.fhyy.sikjd.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

import util.ExtraUtils;

public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> {

    private void getData() {
        StkResApi.getTagResourceList(this, "http://biteapi.starkos.cn/api/tag/getTagResourceList/6y4hCReFauB", StkResApi.createParamMap(1, 9), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> data) {
                // A failed, null or empty result leaves the banner without an adapter, so no page
                // is selected and the name and time texts keep their layout values.
                if (!success || data == null || data.size() == 0)
                    return;

                // Registering the fragment as the banner's lifecycle observer ties the banner to
                // the fragment's lifecycle. The adapter wraps the same list that the page listener
                // later reads from.
                mDataBinding.banner.addBannerLifecycleObserver(Fragment2.this)
                    .setAdapter(new BannerAdapter(data))
                    .setIndicator(new CircleIndicator(mContext), false)
                    .setBannerGalleryMZ(72, 0.8f);
                // The loop interval is in milliseconds: 3000 is three seconds per page.
                mDataBinding.banner.setLoopTime(3000L);
                //方向
                mDataBinding.banner.setOrientation(Banner.HORIZONTAL);

                //轮播图监听事件
                mDataBinding.banner.setOnBannerListener(new BannerClickListener(data));
            }
        });
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment2;
    }

    @Override
    public void initView() {
        //滑动监听
        mDataBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The cast holds because the adapter was built from the StkResBean list returned
                // by the request.
                StkResBean resBean = (StkResBean) mDataBinding.banner.getAdapter().getData(position);
                //名字
                mDataBinding.tvName.setText(resBean.getName());
                // The decoded extra must be a JSON object containing a releaseDate key. get
                // returns null for a missing key, and the getAsString call would then fail.
                JsonObject objExtra = new Gson().fromJson(ExtraUtils.decode(resBean.getExtra()), JsonObject.class);
                String releaseDate = objExtra.get("releaseDate").getAsString();
                //时间
                mDataBinding.tvTime.setText(releaseDate);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes false whether the fragment is being hidden or shown, so the status bar text
        // setting does not depend on the hidden flag.
        StatusBarUtils.setSystemStatusTextColor(false, mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setSystemStatusTextColor(false, mActivity);
    }
}
