/*
 * Offers ratio choices whose value is width divided by height, so 4:3 is about 1.333 and 16:9
 * about 1.778, while 0 keeps the original frame. select keeps one row marked and records it in
 * selected, and apply passes that value with videoPath to the crop service.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.CutAdapter;
import flc.ast.bean.MyCutBean;
import gzry.fhyy.sikjd.R;
import videoedit.ConvertCallback;
import videoservice.VideoServices;

/**
 * Crops the video to the chosen width:height ratio, centred.
 */
public class VideoCroppingActivity extends VideoEditActivity {
    /**
     * Protected so VideoSpeedActivity can fill this adapter with speed rows and reuse select and
     * selected unchanged.
     */
    protected CutAdapter adapter;
    /**
     * Set for the first time when the base class calls select(0) during initView.
     */
    protected MyCutBean selected;

    @Override
    protected int getTitleRes() {
        return R.string.crop_title;
    }

    @Override
    protected BaseQuickAdapter<?, ?> createOptions() {
        adapter = new CutAdapter();
        adapter.addData(new MyCutBean(R.drawable.aicon_cut, getString(R.string.normal), 0));
        adapter.addData(new MyCutBean(R.drawable.aicon_cut, "1:1", 1));
        adapter.addData(new MyCutBean(R.drawable.aicon_cut, "4:3", 4 / 3f));
        adapter.addData(new MyCutBean(R.drawable.aicon_cut, "3:4", 3 / 4f));
        adapter.addData(new MyCutBean(R.drawable.aicon_cut, "16:9", 16 / 9f));
        adapter.addData(new MyCutBean(R.drawable.aicon_cut, "9:16", 9 / 16f));
        return adapter;
    }

    @Override
    protected void select(int position) {
        // Clears the mark on every row so only the tapped row stays marked; the base class then
        // redraws the list.
        for (MyCutBean bean : adapter.getData()) bean.setSelect(false);
        selected = adapter.getItem(position);
        selected.setSelect(true);
    }

    @Override
    protected void apply(ConvertCallback callback) {
        VideoServices.INSTANCE.crop(videoPath, selected.value, callback);
    }
}
