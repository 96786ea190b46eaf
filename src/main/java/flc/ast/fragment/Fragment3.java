/*
 * Presents a page of video tools plus a history list of the files in the video folder under the
 * root path, newest first. Tool buttons open a picker through SelectActivity with a numeric tag.
 * start() maps that tag back to an editing screen and hands over the chosen path or paths through
 * static fields before launching it. Tapping a row's manage icon stores that row's path and
 * position, then opens FileManagementDialog, whose delete and rename callbacks act on the stored
 * pair. The list reloads on every resume and shortly after a rename.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.MoreFilesActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoCroppingActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSplicingActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.adapter.HistoryAdapter;
import flc.ast.databinding.Fragment3Binding;
import flc.ast.dialog.FileManagementDialog;
import flc.ast.utils.GridSpacingItemDecoration;

import gzry.fhyy.sikjd.R;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

import util.FileFilterVideo;
import util.FileUtil;
import util.PathUtils;

public class Fragment3 extends BaseNoModelFragment<Fragment3Binding> implements SelectActivity.SelectCallback, FileManagementDialog.FileManagementListener {

    private HistoryAdapter historyAdapter;
    private FileManagementDialog mFileManagementDialog;
    /**
     * Path and adapter position of the row whose manage icon was last tapped. delete and rename
     * act on these, so onItemChildClick must set them before the dialog is used.
     */
    private String path;
    private int position;
    /**
     * Built once in initView by renameDialog. editText is that dialog's name input.
     */
    private Dialog myRenameDialog;
    private EditText editText;

    private void getData() {
        // Collects the files that pass FileFilterVideo in the video folder under
        // PathUtils.getRootPath().
        List<File> files = FileUtil.listFilesInDirWithFilter(FileUtil.getFileByPath(PathUtils.getRootPath() + "/video"), new FileFilterVideo(), false);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // Compares o2 against o1, so later lastModified values come first: times 100 and
                // 200 sort as 200, then 100.
                return Long.valueOf(o2.lastModified()).compareTo(o1.lastModified());
            }
        });
        historyAdapter.setList(files);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        mDataBinding.ivFormatConversion.setOnClickListener(this);
        mDataBinding.ivVideoCropping.setOnClickListener(this);
        mDataBinding.ivVideoEffects.setOnClickListener(this);
        mDataBinding.ivVideoMosaic.setOnClickListener(this);
        mDataBinding.ivVideoPlaybackInReverse.setOnClickListener(this);
        mDataBinding.tvVideoVariableSpeed.setOnClickListener(this);
        mDataBinding.ivMore.setOnClickListener(this);

        historyAdapter = new HistoryAdapter();
        mDataBinding.rvHistory.setAdapter(historyAdapter);
        mDataBinding.rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvHistory.addItemDecoration(new GridSpacingItemDecoration(1, 0, 10, 150));
        // Only the ivAdministration child raises onItemChildClick. The fragment listens for both
        // that click and the dialog callbacks.
        historyAdapter.addChildClickViewIds(R.id.ivAdministration);
        historyAdapter.setOnItemChildClickListener(this);
        historyAdapter.setEmptyView(R.layout.history_empty);
        mFileManagementDialog = new FileManagementDialog(mContext, this);

        //重命名
        renameDialog();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        StatusBarUtils.setSystemStatusTextColor(true, mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes files created or changed in the editing screens appear
        // when the user returns.
        getData();
        StatusBarUtils.setSystemStatusTextColor(true, mActivity);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivMore:
                startActivity(MoreFilesActivity.class);
                break;
            case R.id.ivVideoCropping:
                // Each tool passes its own tag, 31 to 36, which start() maps to the target screen.
                // Only the mosaic button uses multiple choice, with tag 35, which leads to
                // VideoSplicingActivity.
                SelectActivity.goToVideoSingleChoice(mContext, 34, this);
                break;
            case R.id.ivVideoPlaybackInReverse:
                SelectActivity.goToVideoSingleChoice(mContext, 32, this);
                break;
            case R.id.tvVideoVariableSpeed:
                SelectActivity.goToVideoSingleChoice(mContext, 33, this);
                break;
            case R.id.ivFormatConversion:
                SelectActivity.goToVideoSingleChoice(mContext, 31, this);
                break;
            case R.id.ivVideoMosaic:
                SelectActivity.goToVideoMultipleChoice(mContext, 35, this);
                break;
            case R.id.ivVideoEffects:
                SelectActivity.goToVideoSingleChoice(mContext, 36, this);
                break;
            case R.id.tvDialogRenameCancel:
                // Cancel clears the input so the next rename starts empty.
                editText.setText("");
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:
                String newPath = editText.getText().toString();
                // An empty name shows a toast and keeps the rename dialog open.
                if (TextUtils.isEmpty(newPath)) {
                    ToastUtils.showShort(getText(R.string.please_input_video_name));
                    return;
                }
                // The old file's suffix from getFileSuffix is appended to the typed text. For a
                // file a.mp4 with input clip, the second argument is clip followed by that suffix.
                FileUtil.rename(path, newPath + FileUtil.getFileSuffix(path));
                myRenameDialog.dismiss();
                editText.setText("");
                // The list reloads 100 ms later through a Handler on the current thread rather
                // than immediately.
                new Handler().postDelayed(this::getData, 100);
                break;
        }
    }

    @Override
    public void allDelete() {
    }

    @Override
    public void delete() {
        // Deletes the stored file, then removes only the row at the stored position instead of
        // reloading the whole list.
        FileUtil.delete(path);
        historyAdapter.removeAt(position);
    }

    @Override
    public void rename() {
        // Only opens the dialog. The rename itself happens when confirm reaches onClickCallback,
        // which uses the stored path.
        myRenameDialog.show();
    }

    @Override
    public void start(SelectMediaEntity select, List<SelectMediaEntity> selectList, List<String> strings, int tag) {
        Class activityClass;
        // Tags outside 31 to 36 return without launching anything. Tag 35 hands over the string
        // list, while the other tags use select's path.
        switch (tag) {
            case 31:
                // The path is assigned to a static field on the target class before startActivity,
                // so it is already set when that screen opens.
                VideoFormatActivity.videoPath = select.getPath();
                activityClass = VideoFormatActivity.class;
                break;
            case 32:
                VideoUpendActivity.videoPath = select.getPath();
                activityClass = VideoUpendActivity.class;
                break;
            case 33:
                VideoSpeedActivity.videoPath = select.getPath();
                activityClass = VideoSpeedActivity.class;
                break;
            case 34:
                VideoCroppingActivity.videoPath = select.getPath();
                activityClass = VideoCroppingActivity.class;
                break;
            case 35:
                VideoSplicingActivity.listPath = strings;
                activityClass = VideoSplicingActivity.class;
                break;
            case 36:
                VideoFilterActivity.videoPath = select.getPath();
                activityClass = VideoFilterActivity.class;
                break;
            default:
                return;
        }
        startActivity(activityClass);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Stores the path and position for the dialog callbacks that follow.
        path = historyAdapter.getItem(position).getPath();
        this.position = position;
        mFileManagementDialog.show();
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(v);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog width is 80% of the screen width: on a screen 1080 pixels wide that is 864
        // pixels.
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);

        //初始化
        TextView tvCancel = v.findViewById(R.id.tvDialogRenameCancel);
        TextView tvConfirm = v.findViewById(R.id.tvDialogRenameConfirm);
        editText = v.findViewById(R.id.etDialogFormatRename);

        // The fragment itself is the listener, so these clicks are handled in onClickCallback
        // alongside the tool buttons.
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }
}
