/*
 * Gives each screen one data binding, its context and one progress dialog that is created on first
 * use and reused after that.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.view.MyTitleView;

/**
 * Base of the app's screens: binds the layout that onCreate() names, then runs initView() and
 * initData(); clicks it listens to go to onClickCallback().
 */
public abstract class BaseAc<B extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    protected B mDataBinding;
    protected Context mContext;
    private ProgressDialog dialog;

    /**
     * Returns the layout resource id. It is called while the screen is being created, before
     * mDataBinding exists, so it must not use the binding.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    /**
     * Screens override this to expose their title view; by default a screen has none.
     */
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding exists only from this point on, so initView and initData can use
        // mDataBinding and nothing earlier can.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View view) {
    }

    /**
     * Does nothing by default; screens that register themselves as item listeners override it.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

    /**
     * Builds a non-cancelable dialog on the first call. Later calls only change the message, so
     * repeated progress updates reuse one dialog instead of stacking new ones.
     */
    public void showDialog(String msg) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
        }
        dialog.setMessage(msg);
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * Does nothing if showDialog was never called.
     */
    public void dismissDialog() {
        if (dialog != null) dialog.dismiss();
    }
}
