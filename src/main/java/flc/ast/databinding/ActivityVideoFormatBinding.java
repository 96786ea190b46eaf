/*
 * Adds a title, a container, a seek bar and five format labels for mp4, avi, mkv, 3gp and mov to
 * the player views of PlayerBinding. Each view is found once by its own id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import flc.ast.view.MyTitleView;
import gzry.fhyy.sikjd.R;

public class ActivityVideoFormatBinding extends PlayerBinding {
    public final MyTitleView myTitle;
    public final FrameLayout event1Container;
    public final SeekBar videoProgress;
    public final TextView tvFormatMp4;
    public final TextView tvFormatAvi;
    public final TextView tvFormatMkv;
    public final TextView tvFormat3gp;
    public final TextView tvFormatMov;

    /**
     * All lookups happen once, here in the constructor. Because the fields are final, each one
     * refers to the same view for the life of the binding.
     */
    public ActivityVideoFormatBinding(View root) {
        super(root);
        myTitle = find(R.id.myTitle);
        event1Container = find(R.id.event1Container);
        videoProgress = find(R.id.videoProgress);
        tvFormatMp4 = find(R.id.tvFormatMp4);
        tvFormatAvi = find(R.id.tvFormatAvi);
        tvFormatMkv = find(R.id.tvFormatMkv);
        tvFormat3gp = find(R.id.tvFormat3gp);
        tvFormatMov = find(R.id.tvFormatMov);
    }
}
