/*
 * Callers use the two static entry points, which store the callback in a static field before
 * starting the screen; each start replaces the previous callback. The scan runs in doBackground.
 * It walks the Movies and DCIM public folders, sorts the files newest first, reads each file's
 * duration, and hands the list to accept, which fills the grid. In multiple choice, picked keeps
 * the order of the taps and the horizontal strip shows the same list.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectAdapter;
import flc.ast.adapter.SelectAdapter2;
import flc.ast.databinding.ActivitySelectBinding;
import gzry.fhyy.sikjd.R;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import util.FileFilterVideo;
import util.FileUtil;

/**
 * Lists the videos of the device's shared storage, newest first. In single choice ("choice" 1) a tap
 * hands the video to the callback; in multiple choice (2) taps pick videos in order and the title's
 * confirm hands them on, or answers them as "videoPath" when the screen was started for a result.
 */
public class SelectActivity extends BaseAc<ActivitySelectBinding> {
    /**
     * Static, so the callback reaches the new screen without going through the Intent; each start
     * overwrites it.
     */
    private static SelectCallback callback;
    private final List<SelectMediaEntity> picked = new ArrayList<>();
    private SelectAdapter selectAdapter;
    private SelectAdapter2 pickedAdapter;
    private boolean multiple;
    /**
     * The caller's tag, passed back unchanged with every callback so one callback can tell its
     * callers apart.
     */
    private int tag;

    public static void goToVideoSingleChoice(Context context, int tag, SelectCallback callback) {
        start(context, 1, tag, callback);
    }

    public static void goToVideoMultipleChoice(Context context, int tag, SelectCallback callback) {
        start(context, 2, tag, callback);
    }

    private static void start(Context context, int choice, int tag, SelectCallback selectCallback) {
        callback = selectCallback;
        // The tag travels as the "type" extra and the mode as "choice"; initView reads both back.
        context.startActivity(new Intent(context, SelectActivity.class).putExtra("choice", choice)
                .putExtra("Video", true).putExtra("type", tag));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void initView() {
        // Any value other than 2, including a missing extra that defaults to 1, means single
        // choice.
        multiple = getIntent().getIntExtra("choice", 1) == 2;
        tag = getIntent().getIntExtra("type", 0);
        selectAdapter = new SelectAdapter(multiple);
        selectAdapter.setOnItemClickListener(this);
        mDataBinding.rvSelect.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvSelect.setAdapter(selectAdapter);
        pickedAdapter = new SelectAdapter2();
        mDataBinding.rvSelected.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSelected.setAdapter(pickedAdapter);
        // The confirm control is looked up by id rather than through the binding. It and the
        // picked strip are visible only in multiple choice.
        View confirm = findViewById(R.id.ivRight);
        confirm.setOnClickListener(this);
        confirm.setVisibility(multiple ? View.VISIBLE : View.GONE);
        mDataBinding.rvSelected.setVisibility(multiple ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<File> files = new ArrayList<>();
                // Both folders are walked into subfolders and merged before sorting, so the
                // newest-first order holds across the two of them.
                for (String dir : new String[]{Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DCIM}) {
                    files.addAll(FileUtil.listFilesInDirWithFilter(Environment.getExternalStoragePublicDirectory(dir), new FileFilterVideo(), true));
                }
                Collections.sort(files, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
                List<SelectMediaEntity> list = new ArrayList<>();
                // Each file's duration is read during the scan, so accept only has to set the
                // finished list.
                for (File file : files) list.add(new SelectMediaEntity(file.getPath(), MediaUtil.getDuration(file.getPath())));
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                selectAdapter.setList(list);
            }
        });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        SelectMediaEntity media = selectAdapter.getItem(position);
        // Single choice hands the tapped entry to the callback with null lists. It leaves picked
        // untouched and does not close the screen.
        if (!multiple) {
            callback.start(media, null, null, tag);
            return;
        }
        // Toggles the entry. A second tap unpicks it, and picking it again adds it at the end:
        // picking A and B, then unpicking and repicking A, gives [B, A].
        media.setChecked(!media.isChecked());
        if (media.isChecked()) picked.add(media);
        else picked.remove(media);
        selectAdapter.notifyItemChanged(position);
        // The strip is reset from picked after every tap, so it always shows the current picks in
        // order.
        pickedAdapter.setList(picked);
    }

    @Override
    public void onClickCallback(View view) {
        // Ignores the tap when nothing is picked, so neither the result nor the callback ever gets
        // an empty list.
        if (view.getId() != R.id.ivRight || picked.isEmpty()) return;
        ArrayList<String> paths = new ArrayList<>();
        for (SelectMediaEntity media : picked) paths.add(media.getPath());
        // When the screen was started for a result, the paths go back to the caller and the screen
        // closes. Otherwise the callback gets a copy of picked plus the paths, and the screen
        // stays open.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("videoPath", paths));
            finish();
        } else {
            callback.start(null, new ArrayList<>(picked), paths, tag);
        }
    }

    /**
     * In single choice only select is set. In multiple choice select is null and selectList and
     * strings hold the picks in tap order. tag is the value given when the screen was started.
     */
    public interface SelectCallback {
        void start(SelectMediaEntity select, List<SelectMediaEntity> selectList, List<String> strings, int tag);
    }
}
