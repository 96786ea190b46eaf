/*
 * Holds the views of the video upend screen: on top of PlayerBinding's player views, a title bar,
 * a SeekBar and the tvNormal and tvInvert TextViews, all found by id when constructed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import flc.ast.view.MyTitleView;
import gzry.fhyy.sikjd.R;

public class ActivityVideoUpendBinding extends PlayerBinding {
    public final MyTitleView titleView;
    public final SeekBar seekBar;
    public final TextView tvNormal;
    public final TextView tvInvert;

    public ActivityVideoUpendBinding(View root) {
        super(root);
        titleView = find(R.id.titleView);
        seekBar = find(R.id.seekBar);
        tvNormal = find(R.id.tvNormal);
        tvInvert = find(R.id.tvInvert);
    }
}
