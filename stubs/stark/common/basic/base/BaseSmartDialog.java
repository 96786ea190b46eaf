// Stand-in for the maker's SDK dialog base (not served): a dialog showing its bound layout at its gravity.
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSmartDialog<B extends ViewDataBinding> extends Dialog {
    protected B mDataBinding;

    public BaseSmartDialog(Context context) {
        super(context);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        setContentView(mDataBinding.getRoot());
        getWindow().setGravity(getGravity());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView(mDataBinding.getRoot());
    }

    public abstract int getGravity();

    public abstract int getLayoutId();

    public abstract void initView(View v);
}
