/*
 * Plays the single clip named by the static videoPath, lets the user choose one of five output
 * containers, converts the clip through VideoServices and then saves the result. The selected
 * extension in selFormat is shared: the chip clicks set it, getFormat maps it for the conversion,
 * and saveVideo uses it as the file extension. The callers must set videoPath before this screen
 * opens, because initView reads its duration at once. The mTaskUpdateTime loop is started and
 * stopped alongside playback so that the time label and progress bar follow the video.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoFormatBinding;
import flc.ast.view.MyTitleView;

import videoedit.ConvertCallback;
import videoservice.VideoServices;

import gzry.fhyy.sikjd.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import util.FileUtil;
import util.PathUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {
    /**
     * Lowercase extension key; the click handler only ever assigns mp4, 3gp, avi, mkv or mov, and
     * the same string becomes the saved file's extension.
     */
    private String selFormat = "mp4";
    /**
     * Static so another screen can fill it before opening this one; when it is empty, initData
     * skips player setup.
     */
    public static String videoPath = "";
    /**
     * Output path delivered by the conversion callback; it is the source of both copies made in
     * saveVideo.
     */
    private String savePath = "";

    private int selectColor;
    private int defaultColor;

    private Handler mHandler = new Handler();
    /**
     * Updates the label and progress every 500 ms and reschedules itself, so it keeps running
     * until removeCallbacks is called on pause, completion or onStop.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.videoProgress.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Resets all five chips to unselected with the default color, so that only the chip marked
     * afterwards appears chosen.
     */
    private void clearSelection() {
        mDataBinding.tvFormat3gp.setSelected(false);
        mDataBinding.tvFormatAvi.setSelected(false);
        mDataBinding.tvFormatMov.setSelected(false);
        mDataBinding.tvFormatMkv.setSelected(false);
        mDataBinding.tvFormatMp4.setSelected(false);

        mDataBinding.tvFormat3gp.setTextColor(defaultColor);
        mDataBinding.tvFormatAvi.setTextColor(defaultColor);
        mDataBinding.tvFormatMov.setTextColor(defaultColor);
        mDataBinding.tvFormatMkv.setTextColor(defaultColor);
        mDataBinding.tvFormatMp4.setTextColor(defaultColor);
    }

    /**
     * The callback drives the dialog: each progress report re-shows it with the percentage,
     * success stores the output path, shows a toast and starts saveVideo, and failure closes the
     * dialog with an error toast.
     */
    private void setFormat(VideoFormat format) {
        VideoServices.INSTANCE.convert(videoPath, format, new ConvertCallback() {
            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                savePath = outPath;
                ToastUtils.showShort(getString(R.string.conv_suc));
                saveVideo();
            }

            @Override
            public void onFailure(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onProgress(int progress) {
                // For example, progress 42 is passed as the format argument of conv_ing, and then
                // "%" is appended.
                showDialog(getString(R.string.conv_ing, progress) + "%");
            }
        });
    }

    /**
     * Any selFormat value that matches none of the branches keeps the MP4 default.
     */
    private VideoFormat getFormat() {
        VideoFormat format = VideoFormat.MP4;
        if (selFormat.equals("mp4")) {
            format = VideoFormat.MP4;
        } else if (selFormat.equals("avi")) {
            format = VideoFormat.AVI;
        } else if (selFormat.equals("mkv")) {
            format = VideoFormat.MKV;
        } else if (selFormat.equals("3gp")) {
            format = VideoFormat.THREE_GP;
        } else if (selFormat.equals("mov")) {
            format = VideoFormat.MOV;
        }
        return format;
    }

    /**
     * Shows the saving dialog, waits 1000 ms, then does the copying in RxUtil's doBackground;
     * accept closes the dialog, shows a toast and finishes both the picker and this screen.
     */
    private void saveVideo() {
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        // Publish the converted file, then keep a copy in the app's video folder
                        FileP2pUtil.copyPrivateVideoToPublic(mContext,savePath);
                        // With selFormat "mkv" this is root + "/video/" + current millis + ".mkv";
                        // the millisecond stamp keeps successive saves from sharing a name.
                        String path = PathUtils.getRootPath() + "/video/" + System.currentTimeMillis() + "." + selFormat;
                        FileUtil.copyFile(savePath, path);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(Object o) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        // Also closes any open SelectActivity, so the user returns past the
                        // picker.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        // The duration becomes the progress bar's max, and mTaskUpdateTime measures the current
        // position against it.
        long duration = MediaUtil.getDuration(videoPath);
        mDataBinding.videoProgress.setMax((int) duration);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(duration));
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.myTitle.setClickIvRightListener(this);
        mDataBinding.tvFormatAvi.setOnClickListener(this);
        mDataBinding.tvFormatMp4.setOnClickListener(this);
        mDataBinding.tvFormatMkv.setOnClickListener(this);
        mDataBinding.tvFormat3gp.setOnClickListener(this);
        mDataBinding.tvFormatMov.setOnClickListener(this);

        // selectColor marks the chosen chip; defaultColor is applied to the others by
        // clearSelection.
        selectColor = ContextCompat.getColor(mContext, R.color.theme_text);
        defaultColor = ContextCompat.getColor(mContext, R.color.theme_yellow);
        // Marks MP4 as selected to match the initial "mp4" in selFormat.
        mDataBinding.tvFormatMp4.setSelected(true);
    }

    /**
     * On completion the play button is reset, the clip is rewound to 1 ms and the timer stops;
     * seeking to 1 ms shows a frame near the start before playback.
     */
    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mp.seekTo(1);
                mHandler.removeCallbacks(mTaskUpdateTime);
            }
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
    }

    /**
     * Each return to the foreground rewinds, resumes playback and restarts the timer.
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
     * Pauses playback and stops the timer while the screen is hidden, so the views are not updated
     * in the background.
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
        // Toggles playback, keeping the button's selected state and the timer in step with it.
        if (i == R.id.ivVideoPlay) {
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
            if(mDataBinding.videoView.isPlaying()){
                mDataBinding.ivVideoPlay.setSelected(false);
                mDataBinding.videoView.pause();
            }
            setFormat(getFormat());
        } else {
            // The default "mp4" covers the tvFormatMp4 branch, which does not assign format.
            String format = "mp4";
            if (i == R.id.tvFormat3gp) {
                clearSelection();
                mDataBinding.tvFormat3gp.setSelected(true);
                mDataBinding.tvFormat3gp.setTextColor(selectColor);
                format = "3gp";
            } else if (i == R.id.tvFormatAvi) {
                clearSelection();
                mDataBinding.tvFormatAvi.setSelected(true);
                mDataBinding.tvFormatAvi.setTextColor(selectColor);
                format = "avi";
            } else if (i == R.id.tvFormatMkv) {
                clearSelection();
                mDataBinding.tvFormatMkv.setSelected(true);
                mDataBinding.tvFormatMkv.setTextColor(selectColor);
                format = "mkv";
            } else if (i == R.id.tvFormatMov) {
                clearSelection();
                mDataBinding.tvFormatMov.setSelected(true);
                mDataBinding.tvFormatMov.setTextColor(selectColor);
                format = "mov";
            } else if (i == R.id.tvFormatMp4) {
                clearSelection();
                mDataBinding.tvFormatMp4.setSelected(true);
                mDataBinding.tvFormatMp4.setTextColor(selectColor);
            } else {
                // Ids other than the five chips return here and leave selFormat unchanged.
                return;
            }
            selFormat = format;
        }
    }
}
