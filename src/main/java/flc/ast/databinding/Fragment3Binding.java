/*
 * Holds the tools page views: a container frame, one control per video tool (format conversion,
 * cropping, effects, mosaic, reverse playback, variable speed), a more control and the history
 * list. HistoryTest taps ivMore and reads rvHistory after opening the tools tab, so these ids must
 * stay in the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import gzry.fhyy.sikjd.R;

public class Fragment3Binding extends BaseBinding {
    public final FrameLayout event1Container;
    public final View ivFormatConversion;
    public final View ivVideoCropping;
    public final View ivVideoEffects;
    public final View ivVideoMosaic;
    public final View ivVideoPlaybackInReverse;
    public final View tvVideoVariableSpeed;
    public final View ivMore;
    public final RecyclerView rvHistory;

    public Fragment3Binding(View root) {
        super(root);
        event1Container = find(R.id.event1Container);
        ivFormatConversion = find(R.id.ivFormatConversion);
        ivVideoCropping = find(R.id.ivVideoCropping);
        ivVideoEffects = find(R.id.ivVideoEffects);
        ivVideoMosaic = find(R.id.ivVideoMosaic);
        ivVideoPlaybackInReverse = find(R.id.ivVideoPlaybackInReverse);
        tvVideoVariableSpeed = find(R.id.tvVideoVariableSpeed);
        ivMore = find(R.id.ivMore);
        rvHistory = find(R.id.rvHistory);
    }
}
