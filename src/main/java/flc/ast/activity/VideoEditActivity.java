/*
 * Subclasses supply the title, the option rows, how a tap marks a choice and how the chosen edit
 * runs. initView calls createOptions and then select(0), so the first row starts out chosen.
 * Playback starts from the beginning on every resume and pauses on stop, and while it plays a
 * handler task updates the time label and seek bar every 500 ms. Saving pauses playback and runs
 * apply with a callback that shows the progress. It then copies the output to public storage and
 * to the app's video folder, and closes this screen and any open SelectActivity.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoEditBinding;
import flc.ast.view.MyTitleView;
import gzry.fhyy.sikjd.R;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import util.FileUtil;
import util.PathUtils;
import videoedit.ConvertCallback;

/**
 * The crop, filter and speed screens: the player of videoPath, a row of choices, and the title's save
 * control, which applies the chosen one and saves the result like the other tools.
 */
public abstract class VideoEditActivity extends BaseAc<ActivityVideoEditBinding> {
    /** Set by the caller before the screen starts. */
    public static String videoPath = "";
    private final Handler mHandler = new Handler();
    /**
     * Posts itself again every 500 ms until it is removed; starting playback posts it, and
     * pausing, stopping and completion remove it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.videoProgress.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    /** The title's text. */
    protected abstract int getTitleRes();

    /** The choices' adapter, with its rows. */
    protected abstract BaseQuickAdapter<?, ?> createOptions();

    /** Marks the row at position as the one chosen. */
    protected abstract void select(int position);

    /** Runs the chosen edit on videoPath. */
    protected abstract void apply(ConvertCallback callback);

    @Override
    public int onCreate() {
        return R.layout.activity_video_edit;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public void initView() {
        mDataBinding.myTitle.setTitle(getString(getTitleRes()));
        // The seek bar's maximum is this duration, and the update task sets progress from the
        // player's position, so the two must use the same unit.
        long duration = MediaUtil.getDuration(videoPath);
        mDataBinding.videoProgress.setMax((int) duration);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(duration));
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.myTitle.setClickIvRightListener(this);
        BaseQuickAdapter<?, ?> options = createOptions();
        options.setOnItemClickListener(this);
        mDataBinding.rvOptions.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvOptions.setAdapter(options);
        // Marks the first row so apply has a choice even if the user never taps one.
        select(0);
    }

    @Override
    public void initData() {
        // With no path set, the player is given no video.
        if (TextUtils.isEmpty(videoPath)) return;
        mDataBinding.videoView.setVideoPath(videoPath);
        // At the end of playback, the play icon resets, the player seeks back to the start and the
        // update task stops.
        mDataBinding.videoView.setOnCompletionListener(mp -> {
            mDataBinding.ivVideoPlay.setSelected(false);
            mp.seekTo(1);
            mHandler.removeCallbacks(mTaskUpdateTime);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts playback from the beginning, even if the user had paused before
        // leaving.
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
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        select(position);
        // Redraws every row, because select also removes the mark from the row chosen before.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View view) {
        // Read once before either branch acts, so the play button toggles against the state at the
        // moment of the tap.
        boolean playing = mDataBinding.videoView.isPlaying();
        if (view.getId() == R.id.ivVideoPlay) {
            mDataBinding.ivVideoPlay.setSelected(!playing);
            if (playing) {
                mDataBinding.videoView.pause();
                mHandler.removeCallbacks(mTaskUpdateTime);
            } else {
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
            }
        } else if (view.getId() == R.id.ivRight) {
            // Pauses the video before the edit runs.
            if (playing) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mDataBinding.videoView.pause();
            }
            apply(new ConvertCallback() {
                @Override
                public void onSuccess(String outPath) {
                    saveVideo(outPath);
                }

                @Override
                public void onFailure(String errMsg) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.edit_def);
                }

                @Override
                public void onProgress(int progress) {
                    // Each update only changes the message of the one dialog: 40 shows the editing
                    // text followed by "40%".
                    showDialog(getString(R.string.edit_ing) + progress + "%");
                }
            });
        }
    }

    /**
     * Shows the saving message, then in doBackground copies the output into public storage and
     * into the app's video folder under a millisecond timestamp name with the output's suffix,
     * which is where MoreFilesActivity looks. When it is done it closes any open SelectActivity
     * and this screen, so the user goes back past the picker.
     */
    private void saveVideo(String outPath) {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                FileUtil.copyFile(outPath, PathUtils.getRootPath() + "/video/" + System.currentTimeMillis() + FileUtil.getFileSuffix(outPath));
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_success);
                ActivityUtils.finishActivity(SelectActivity.class);
                finish();
            }
        });
    }
}
