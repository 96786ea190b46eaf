/*
 * Shows a bottom-anchored dialog with a delete-all action and a cancel action. Only delete-all is
 * forwarded, to the listener passed to the constructor. Every click dismisses the dialog before
 * the listener is called.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogCollectionBinding;

import gzry.fhyy.sikjd.R;

import stark.common.basic.base.BaseSmartDialog;

public class CollectionDialog extends BaseSmartDialog<DialogCollectionBinding> implements View.OnClickListener {
    private CollectionListener listener;

    public CollectionDialog(@NonNull Context context, CollectionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_collection;
    }

    @Override
    public void initView(View v) {
        mDataBinding.tvAllDelete.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means cancel needs no branch of its own; it simply closes the dialog.
        dismiss();
        if (v.getId() == R.id.tvAllDelete) {
            listener.allDelete();
        }
    }

    public interface CollectionListener {
        void allDelete();
    }
}
