/*
 * Fills the home page's three lists from the tagged resource API and routes taps. The collection
 * control opens CollectionActivity, and a row in any list opens WebDetailsActivity. initView
 * attaches layout managers, adapters and listeners; initData sends one request per tag, with
 * createParamMap(1, 6) as parameters.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.WebDetailsActivity;
import flc.ast.adapter.HomeAdapter1;
import flc.ast.adapter.HomeAdapter2;
import flc.ast.adapter.HomeAdapter3;
import flc.ast.databinding.Fragment1Binding;
import gzry.fhyy.sikjd.R;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkResBean;

/**
 * The home page: three lists of resources from the resource API; a row opens its details.
 */
public class Fragment1 extends BaseNoModelFragment<Fragment1Binding> {
    private static final String URL = "http://biteapi.starkos.cn/api/tag/getTagResourceList/";
    private final HomeAdapter1 adapter1 = new HomeAdapter1();
    private final HomeAdapter2 adapter2 = new HomeAdapter2();
    private final HomeAdapter3 adapter3 = new HomeAdapter3();

    /**
     * The tag is appended to the base address. On success setList replaces the adapter's whole
     * list; on failure msg is ignored and the list stays as it was.
     */
    private void getData(BaseQuickAdapter<StkResBean, ?> adapter, String tag) {
        StkResApi.getTagResourceList(this, URL + tag, StkResApi.createParamMap(1, 6), (success, msg, data) -> {
            if (success) adapter.setList(data);
        });
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment1;
    }

    @Override
    public void initView() {
        mDataBinding.ivCollect.setOnClickListener(this);
        // rv1 shows two columns; rv2 and rv3 are vertical lists.
        mDataBinding.rv1.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rv1.setAdapter(adapter1);
        mDataBinding.rv2.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rv2.setAdapter(adapter2);
        mDataBinding.rv3.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rv3.setAdapter(adapter3);
        // The fragment is the listener of all three adapters, so onItemClick below serves every
        // list.
        adapter1.setOnItemClickListener(this);
        adapter2.setOnItemClickListener(this);
        adapter3.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData(adapter1, "6y4hCReFauB");
        getData(adapter2, "7kQ2mVdLpXa");
        getData(adapter3, "9rT5wNcHsYe");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first list is redrawn when the page resumes; rv2 and rv3 keep their drawn rows.
        adapter1.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        // ivCollect is the only view given this click listener in initView, so every click opens
        // the collection screen.
        startActivity(CollectionActivity.class);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The tapped resource is handed over through the static field before the activity starts.
        WebDetailsActivity.bean = (StkResBean) adapter.getItem(position);
        startActivity(WebDetailsActivity.class);
    }
}
