/*
 * Reuses the crop screen's adapter, selected field and select logic, and replaces only the title,
 * the rows and the service call.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.CutAdapter;
import flc.ast.bean.MyCutBean;
import gzry.fhyy.sikjd.R;
import videoedit.ConvertCallback;
import videoservice.VideoServices;

/**
 * Changes the speed of picture and sound by the chosen factor.
 */
public class VideoSpeedActivity extends VideoCroppingActivity {
    @Override
    protected int getTitleRes() {
        return R.string.speed_title;
    }

    @Override
    protected BaseQuickAdapter<?, ?> createOptions() {
        adapter = new CutAdapter();
        // Row names come from float formatting, so 0.5f gives "0.5x" and 2f gives "2.0x". The
        // first speed, 0.5, starts out chosen.
        for (float speed : new float[]{0.5f, 0.75f, 1.5f, 2f}) {
            adapter.addData(new MyCutBean(R.drawable.aicon_cut, speed + "x", speed));
        }
        return adapter;
    }

    @Override
    protected void apply(ConvertCallback callback) {
        VideoServices.INSTANCE.speed(videoPath, selected.value, callback);
    }
}
