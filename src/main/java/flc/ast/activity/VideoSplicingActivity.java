/*
 * Keeps an ordered list of clip paths in the static listPath and plays them one after another in a
 * single VideoView. The user can add clips, jump to a clip, reorder clips or remove them, and then
 * join them with VideoServices.split and save the result. Added clips come from SelectActivity,
 * launched for a result, and the returned paths are appended. After every change to the list,
 * updateData refreshes the adapter and setPlayer restarts from clip 0. playNum, the index of the
 * playing clip, is shared by the completion listener and item taps. setPlayer needs listPath to be
 * non-empty.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.SpliceAdapter;
import flc.ast.databinding.ActivityVideoSplicingBinding;
import flc.ast.view.MyTitleView;

import videoedit.ConvertCallback;
import videoservice.VideoServices;

import gzry.fhyy.sikjd.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.FileUtil;
import util.PathUtils;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoSplicingActivity extends BaseAc<ActivityVideoSplicingBinding> {
    private SpliceAdapter splitAdapter;
    /**
     * Static, so it can be filled before this screen opens, and it persists between instances; the
     * picker result and the item buttons modify it in place.
     */
    public static List<String> listPath = new ArrayList<>();
    private String savePath = "";

    private Handler mHandler = new Handler();
    /**
     * Index into listPath of the playing clip; the adapter's deletePosition is set to the same
     * index.
     */
    private int playNum = 0;
    /**
     * Duration of the current clip, used as the progress bar's max.
     */
    private long videoLength;

    /**
     * Refreshes the time label and progress every 500 ms until removeCallbacks stops it on pause
     * or onStop.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.videoProgress.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled pick, or one without data, leaves the list unchanged.
            if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                Intent intent = result.getData();
                List<String> path = intent.getStringArrayListExtra("videoPath");
                if (path != null) {
                    // New paths go after the existing clips, in the order the picker returned
                    // them.
                    listPath.addAll(path);
                    LogUtils.d(path.size());
                    updateData();
                    setPlayer();
                }
            }
        }
    });


    /**
     * Restarts at clip 0; listPath.get(0) throws IndexOutOfBoundsException on an empty list, so
     * initData and the delete guard keep it non-empty.
     */
    private void setPlayer() {
        playNum = 0;
        splitAdapter.deletePosition = 0;
        splitAdapter.notifyDataSetChanged();

        videoLength = MediaUtil.getDuration(listPath.get(playNum));
        mDataBinding.videoProgress.setMax((int) videoLength);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(listPath.get(playNum));
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Play the clips one after another, starting over after the last one
                playNum++;
                if (playNum < listPath.size()) {
                    splitAdapter.deletePosition = playNum;
                    splitAdapter.notifyDataSetChanged();

                    videoLength = MediaUtil.getDuration(listPath.get(playNum));
                    mDataBinding.videoView.setVideoPath(listPath.get(playNum));
                    mDataBinding.videoView.seekTo(1);
                    mDataBinding.videoView.start();
                    mDataBinding.videoProgress.setMax((int) videoLength);
                    mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
                } else {
                    setPlayer();
                }
            }
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    /**
     * Passes the whole list in its current order; progress re-shows the dialog, success stores the
     * output path and saves it, and failure shows a toast.
     */
    private void splitVideo() {
        VideoServices.INSTANCE.split(listPath, new ConvertCallback() {
            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                savePath = outPath;
                saveVideo();
            }

            @Override
            public void onFailure(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.split_def);
            }

            @Override
            public void onProgress(int progress) {
                // For example, progress 40 shows the split_ing text followed by "40%".
                showDialog(getString(R.string.split_ing) + progress + "%");
            }
        });
    }

    /**
     * exchangePosition is set to the last index, so with three clips it is 2.
     */
    private void updateData() {
        splitAdapter.setList(listPath);
        splitAdapter.exchangePosition = listPath.size() - 1;
    }

    /**
     * Same flow as after conversion: a 1000 ms delay, then both copies are made in the background,
     * and then the picker and this screen close.
     */
    private void saveVideo() {
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        // Publish the joined file, then keep a copy in the app's video folder
                        FileP2pUtil.copyPrivateVideoToPublic(mContext,savePath);
                        // The saved copy always gets ".mp4", named after the current milliseconds,
                        // for example root/video/<millis>.mp4.
                        String path = PathUtils.getRootPath() + "/video/" + System.currentTimeMillis() + ".mp4";
                        FileUtil.copyFile(savePath, path);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(Object o) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_splicing;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        splitAdapter = new SpliceAdapter();
        mDataBinding.rvSplice.setAdapter(splitAdapter);
        // Taps on the thumbnail, exchange and delete views in each item go to onItemChildClick.
        splitAdapter.addChildClickViewIds(R.id.ivSpliceItemImg, R.id.ivSpliceItemExchange, R.id.ivSpliceItemDelete);
        mDataBinding.rvSplice.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        splitAdapter.setOnItemClickListener(this);
        splitAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivVideoSpliceAdd.setOnClickListener(this);
        mDataBinding.myTitle.setClickIvRightListener(this);
    }

    @Override
    public void initData() {
        // With no clips there is nothing to play, so setPlayer is not called.
        if (listPath.size() == 0) return;
        updateData();
        setPlayer();
    }

    /**
     * Each return to the foreground rewinds the current clip, resumes it and restarts the timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Pauses playback and stops the timer while the screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClickCallback(View view) {
        int i = view.getId();
        if (i == R.id.ivVideoSpliceAdd) {
            // Opens the picker with these extras; the chosen paths come back through the launcher
            // callback.
            Intent intent = new Intent(mContext, SelectActivity.class);
            intent.putExtra("choice", 2);
            intent.putExtra("Video", true);
            intent.putExtra("type", -35);
            launcher.launch(intent);
        } else if (i == R.id.ivVideoPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mDataBinding.videoView.pause();
                mHandler.removeCallbacks(mTaskUpdateTime);
            } else {
                mDataBinding.ivVideoPlay.setSelected(true);
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
            }
        } else if (i == R.id.ivRight) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mDataBinding.videoView.pause();
            }
            splitVideo();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.ivSpliceItemImg) {
            // Jumps to the tapped clip; the completion listener continues from there, so tapping
            // index 1 of 3 plays 1, then 2, and then restarts at 0.
            playNum = position;
            splitAdapter.deletePosition = playNum;
            splitAdapter.notifyDataSetChanged();

            videoLength = MediaUtil.getDuration(listPath.get(playNum));
            mDataBinding.videoView.setVideoPath(listPath.get(playNum));
            mDataBinding.videoView.seekTo(1);
            mDataBinding.videoView.start();
            mDataBinding.videoProgress.setMax((int) videoLength);
            mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        } else if (id == R.id.ivSpliceItemDelete) {
            // Refuses to delete the last remaining clip, so listPath never becomes empty here and
            // setPlayer always has a clip 0.
            if (listPath.size() <= 1) {
                ToastUtils.showShort(getString(R.string.just_have_one));
            } else {
                listPath.remove(position);
                updateData();
                setPlayer();
            }
        } else if (id == R.id.ivSpliceItemExchange) {
            // Swaps with the next clip, so position + 1 must be a valid index; updateData then
            // sets exchangePosition to the last index, and setPlayer restarts from the first clip.
            Collections.swap(listPath, position, position + 1);
            updateData();
            setPlayer();
        }
    }

}
