/*
 * Offers delete, rename, delete-all and cancel actions in a dialog anchored at the bottom, and
 * reports the chosen action to the listener given at construction. Each click closes the dialog
 * first. Cancel ends there because no case matches its id.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogFileManagementBinding;

import gzry.fhyy.sikjd.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * 文件
 */
public class FileManagementDialog extends BaseSmartDialog<DialogFileManagementBinding> implements View.OnClickListener {
    private FileManagementListener listener;

    public FileManagementDialog(@NonNull Context context, FileManagementListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_management;
    }

    @Override
    public void initView(View v) {
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvAllDelete.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before dispatching, so a listener that opens another dialog does
        // not stack it on top of this one.
        dismiss();
        switch (v.getId()) {
            case R.id.tvAllDelete:
                listener.allDelete();
                break;
            case R.id.tvDelete:
                listener.delete();
                break;
            case R.id.tvRename:
                listener.rename();
                break;
        }
    }

    /**
     * Shows the dialog and then forces the delete-all entry visible. A plain show() leaves that
     * entry as the layout declares it, and nothing in this class hides it again afterwards.
     */
    public void showAllDelete() {
        show();
        mDataBinding.tvAllDelete.setVisibility(View.VISIBLE);
    }

    public interface FileManagementListener {
        void allDelete();

        void delete();

        void rename();
    }
}
