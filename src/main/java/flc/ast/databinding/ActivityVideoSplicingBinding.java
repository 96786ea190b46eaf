/*
 * Holds the views of the clip-splicing screen. It adds to PlayerBinding's player views a title
 * bar, a progress SeekBar, the clip list and an add control, each found by id once at
 * construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;
import gzry.fhyy.sikjd.R;

public class ActivityVideoSplicingBinding extends PlayerBinding {
    public final MyTitleView myTitle;
    public final SeekBar videoProgress;
    public final RecyclerView rvSplice;
    public final View ivVideoSpliceAdd;

    public ActivityVideoSplicingBinding(View root) {
        super(root);
        myTitle = find(R.id.myTitle);
        videoProgress = find(R.id.videoProgress);
        rvSplice = find(R.id.rvSplice);
        ivVideoSpliceAdd = find(R.id.ivVideoSpliceAdd);
    }
}
