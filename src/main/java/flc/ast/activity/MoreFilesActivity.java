/*
 * Lists the video files in the video folder under the app's root path, without searching
 * subfolders, newest first. Tapping a row's manage icon records that row's path and position and
 * opens the file management dialog. That dialog's delete, rename and delete all callbacks then act
 * on the recorded values. Renaming uses a separate dialog, and both its confirm and cancel buttons
 * lead to onClickCallback, which clears the text and closes the dialog.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.Collections;
import java.util.List;

import flc.ast.BaseAc;
import flc.ast.adapter.HistoryAdapter;
import flc.ast.databinding.ActivityMoreFilesBinding;
import flc.ast.dialog.FileManagementDialog;
import gzry.fhyy.sikjd.R;
import util.FileFilterVideo;
import util.FileUtil;
import util.PathUtils;

/**
 * All saved videos, newest first, with the tools tab's delete and rename, and delete all from the
 * title's manage control.
 */
public class MoreFilesActivity extends BaseAc<ActivityMoreFilesBinding> implements FileManagementDialog.FileManagementListener {
    private HistoryAdapter historyAdapter;
    private FileManagementDialog mFileManagementDialog;
    private Dialog renameDialog;
    private EditText editText;
    /**
     * Path and position of the row whose manage icon was tapped last. delete and rename act on
     * these values, so they only mean something after onItemChildClick has run.
     */
    private String path;
    private int position;

    private void getData() {
        List<File> files = FileUtil.listFilesInDirWithFilter(FileUtil.getFileByPath(PathUtils.getRootPath() + "/video"), new FileFilterVideo(), false);
        // Comparing o2 to o1 reverses the natural order, so newer files come first: modification
        // times 100 and 200 end up as [200, 100].
        Collections.sort(files, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
        historyAdapter.setList(files);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_more_files;
    }

    @Override
    public void initView() {
        historyAdapter = new HistoryAdapter();
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.list.setAdapter(historyAdapter);
        historyAdapter.addChildClickViewIds(R.id.ivAdministration);
        historyAdapter.setOnItemChildClickListener(this);
        // Shown when getData finds no files.
        historyAdapter.setEmptyView(R.layout.history_empty);
        mFileManagementDialog = new FileManagementDialog(mContext, this);
        mDataBinding.myTitle.setClickIvRightListener(v -> mFileManagementDialog.showAllDelete());
        renameDialog = new Dialog(mContext, R.style.DialogStyle);
        renameDialog.setContentView(R.layout.dialog_rename);
        editText = renameDialog.findViewById(R.id.etDialogFormatRename);
        renameDialog.findViewById(R.id.tvDialogRenameCancel).setOnClickListener(this);
        renameDialog.findViewById(R.id.tvDialogRenameConfirm).setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        path = historyAdapter.getItem(position).getPath();
        this.position = position;
        mFileManagementDialog.show();
    }

    @Override
    public void onClickCallback(View view) {
        // Only confirm renames. Cancel skips this block and reaches the lines below, which clear
        // the field and close the dialog.
        if (view.getId() == R.id.tvDialogRenameConfirm) {
            String name = editText.getText().toString();
            // An empty name shows a toast and returns early, which skips the dismiss below, so the
            // dialog stays open for another try.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(getText(R.string.please_input_video_name));
                return;
            }
            // The new name keeps the file's suffix from getFileSuffix, so the user types only the
            // base name. The folder is then scanned again so the list shows the new name and
            // order.
            FileUtil.rename(path, name + FileUtil.getFileSuffix(path));
            getData();
        }
        editText.setText("");
        renameDialog.dismiss();
    }

    @Override
    public void allDelete() {
        // Deletes every file currently listed, then scans again to show whatever is left.
        for (File file : historyAdapter.getData()) FileUtil.delete(file.getPath());
        getData();
    }

    @Override
    public void delete() {
        FileUtil.delete(path);
        // Removes only the recorded row from the list instead of scanning the folder again.
        historyAdapter.removeAt(position);
    }

    @Override
    public void rename() {
        renameDialog.show();
    }
}
