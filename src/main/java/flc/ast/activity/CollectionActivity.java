/*
 * Lists the collected entries vertically and reloads them from CollectManager on every resume, so
 * changes made on the details screen show up on return. Tapping a row hands its bean to
 * WebDetailsActivity through that class's static field before starting it. The dialog's delete all
 * callback clears storage and empties the list.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import collect.CollectManager;
import flc.ast.BaseAc;
import flc.ast.adapter.HomeMoreAdapter;
import flc.ast.databinding.ActivityCollectionBinding;
import flc.ast.dialog.CollectionDialog;
import gzry.fhyy.sikjd.R;

/**
 * The collected resources; a row opens its details, the title's manage control offers delete all.
 */
public class CollectionActivity extends BaseAc<ActivityCollectionBinding> implements CollectionDialog.CollectionListener {
    private final HomeMoreAdapter adapter = new HomeMoreAdapter();

    @Override
    public int onCreate() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The dialog is built once here and reused each time the title's right icon is tapped.
        CollectionDialog dialog = new CollectionDialog(mContext, this);
        mDataBinding.myTitle.setClickIvRightListener(v -> dialog.show());
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setList(CollectManager.getInstance().getAll());
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // this.adapter is needed because the adapter parameter hides the field of the same name.
        WebDetailsActivity.bean = this.adapter.getItem(position);
        startActivity(new Intent(mContext, WebDetailsActivity.class));
    }

    @Override
    public void allDelete() {
        CollectManager.getInstance().clear();
        // Empties the adapter directly instead of reloading, since storage was just cleared.
        adapter.setList(null);
    }
}
