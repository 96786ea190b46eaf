/*
 * Plays a video chosen elsewhere, passed in through the static videoPath, and builds a reversed
 * copy of it as soon as the view is set up. The reversed file's path goes into savePath when
 * reversal succeeds, and it then plays in the same VideoView. The Normal and Invert tabs switch
 * playback between the source and the reversed file. A Handler ticker keeps the time label and
 * seek bar in step with playback. It is posted whenever playback starts and removed on pause, on
 * completion and in onStop. The title's right button copies the reversed file out and closes this
 * screen.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import editorholder.VideoEditorHolder;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoUpendBinding;
import flc.ast.view.MyTitleView;

import videoeditor.ProgressCallback;

import gzry.fhyy.sikjd.R;

import videoeditorimpl.ReverseTask;
import videoeditorimpl.VideoEditorImpl;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Objects;

import util.FileUtil;
import util.PathUtils;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {
    /**
     * Source video path; the caller sets it before opening this screen. If it is empty, initData
     * never loads the player.
     */
    public static String videoPath = "";
    /**
     * Stays empty until reversal succeeds. Saving and the Invert tab both refuse to act while it
     * is empty.
     */
    private String savePath = "";
    private int selectColor, defaultColor;
    private Handler mHandler = new Handler();
    /**
     * Reschedules itself every 500 ms until removed. removeCallbacks drops every pending copy, so
     * one call stops it no matter how often it was posted.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * ReverseTask receives the callback and the output path, so progress, success and failure
     * reach this screen through the three callback methods.
     */
    private void upendVideo() {
        ProgressCallback callback = new ProgressCallback() {
            @Override
            public void onProgress(int progress) {
                // Each progress report calls showDialog again with the new percentage, e.g. the
                // upend_ing text followed by 42%.
                showDialog(getString(R.string.upend_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                ToastUtils.showShort(R.string.upend_suc);
                // Recording the output path here is what enables saving and the Invert tab.
                savePath = outPath;
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
                mDataBinding.ivVideoPlay.setSelected(true);
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.upend_def);
            }
        };
        VideoEditorImpl editorImpl = (VideoEditorImpl) VideoEditorHolder.editor;
        Objects.requireNonNull(editorImpl);
        // The output file path is generated from the source path, and the same value goes to both
        // EpEditor.reverse and ReverseTask.
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.reverse(videoPath, outPath, true, true, new ReverseTask(editorImpl, callback, outPath, null));
    }

    /**
     * Resets both tabs to unselected with the default colour before one of them is marked again.
     */
    private void clearSelection() {
        mDataBinding.tvNormal.setSelected(false);
        mDataBinding.tvInvert.setSelected(false);
        mDataBinding.tvNormal.setTextColor(defaultColor);
        mDataBinding.tvInvert.setTextColor(defaultColor);
    }

    private void saveVideo() {
        if (TextUtils.isEmpty(savePath)) {
            ToastUtils.showShort(R.string.upend_def);
            return;
        }
        // The dialog shows for a 1000 ms delay before any copying begins.
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Besides this copy to public storage, the next lines make a second copy
                        // under the root's video folder. That copy is named from the current time
                        // in milliseconds plus the reversed file's extension.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        String path = PathUtils.getRootPath() + "/video/" + System.currentTimeMillis() + "." + FileUtil.getFileExtension(savePath);
                        FileUtil.copyFile(savePath, path);
                        // The empty string only signals that copying finished; accept ignores its
                        // value.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        // Closes SelectActivity as well as this screen, so the user does not
                        // return to the picker.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    /**
     * Plays the original source. Seeking to 1 ms shows its first frame before start.
     */
    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlay.setSelected(false);
                // On completion the video rewinds to 1 ms and the ticker stops, so the play icon
                // and time label stop at the end.
                mp.seekTo(1);
                mHandler.removeCallbacks(mTaskUpdateTime);
            }
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback from 1 ms each time the screen resumes, not from where onStop paused
        // it.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
    }

    @Override
    public void initView() {
        long videoDuration = MediaUtil.getDuration(videoPath);
        // The seek bar's range is the source duration, and the ticker feeds it getCurrentPosition
        // in the same unit. The reversed copy is therefore shown against the source length.
        mDataBinding.seekBar.setMax((int) videoDuration);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoDuration));
        mDataBinding.ivVideoPlay.setOnClickListener(this);

        selectColor = ContextCompat.getColor(mContext, R.color.theme_text);
        defaultColor = ContextCompat.getColor(mContext, R.color.theme_yellow);

        mDataBinding.tvInvert.setOnClickListener(this);
        mDataBinding.tvNormal.setOnClickListener(this);

        mDataBinding.titleView.setClickIvRightListener(this);

        // Invert is marked selected up front because reversal starts immediately and its success
        // callback plays the reversed file.
        mDataBinding.tvInvert.setSelected(true);
        upendVideo();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Playback is paused before saving, but the ticker is not removed here.
            case R.id.ivRight:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }

                saveVideo();
                break;
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                    mHandler.removeCallbacks(mTaskUpdateTime);
                } else {
                    mDataBinding.ivVideoPlay.setSelected(true);
                    mDataBinding.videoView.start();
                    mHandler.post(mTaskUpdateTime);
                }
                break;
            case R.id.tvInvert:
                // Until a reversed file exists there is nothing to switch to, so the tap only
                // shows the failure toast.
                if (TextUtils.isEmpty(savePath)) {
                    ToastUtils.showShort(R.string.upend_def);
                    break;
                }
                clearSelection();
                mDataBinding.tvInvert.setSelected(true);
                mDataBinding.tvInvert.setTextColor(selectColor);
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.start();
                mDataBinding.ivVideoPlay.setSelected(true);
                mHandler.post(mTaskUpdateTime);
                break;
            case R.id.tvNormal:
                clearSelection();
                mDataBinding.tvNormal.setSelected(true);
                mDataBinding.tvNormal.setTextColor(selectColor);
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.start();
                mDataBinding.ivVideoPlay.setSelected(true);
                mHandler.post(mTaskUpdateTime);
                break;
        }
    }
}
