/*
 * Finds the four player views shared by the tool screens: the VideoView, a play control, and the
 * current and total time labels. Because super runs first, subclasses look up their own views
 * afterwards from the same root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import gzry.fhyy.sikjd.R;

/**
 * The video player of the tool screens (layout_player).
 */
public abstract class PlayerBinding extends BaseBinding {
    public final VideoView videoView;
    public final ImageView ivVideoPlay;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;

    protected PlayerBinding(View root) {
        super(root);
        videoView = find(R.id.videoView);
        ivVideoPlay = find(R.id.ivVideoPlay);
        tvCurrentTime = find(R.id.tvCurrentTime);
        tvTotalTime = find(R.id.tvTotalTime);
    }
}
