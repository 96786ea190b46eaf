/*
 * Offers four colour choices stored as #RRGGBB strings. select keeps one row marked, and apply
 * turns the chosen string into a colour int with Color.parseColor and passes it with videoPath to
 * the filter service.
 */
package flc.ast.activity;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.MyVideoFilterBean;
import gzry.fhyy.sikjd.R;
import videoedit.ConvertCallback;
import videoservice.VideoServices;

/**
 * Lightens every frame with the chosen colour, as the row's preview shows it.
 */
public class VideoFilterActivity extends VideoEditActivity {
    private VideoFilterAdapter adapter;
    private MyVideoFilterBean selected;

    @Override
    protected int getTitleRes() {
        return R.string.filter_title;
    }

    @Override
    protected BaseQuickAdapter<?, ?> createOptions() {
        adapter = new VideoFilterAdapter();
        // The name is what the row shows; the colour string is what apply parses, so it must stay
        // in a form Color.parseColor accepts.
        adapter.addData(new MyVideoFilterBean("Warm", "#804020"));
        adapter.addData(new MyVideoFilterBean("Cool", "#203C80"));
        adapter.addData(new MyVideoFilterBean("Green", "#306030"));
        adapter.addData(new MyVideoFilterBean("Fade", "#606060"));
        return adapter;
    }

    @Override
    protected void select(int position) {
        // Clears the mark on every row so only the tapped row shows as chosen.
        for (MyVideoFilterBean bean : adapter.getData()) bean.setSelect(false);
        selected = adapter.getItem(position);
        selected.setSelect(true);
    }

    @Override
    protected void apply(ConvertCallback callback) {
        VideoServices.INSTANCE.filter(videoPath, Color.parseColor(selected.getFilterId()), callback);
    }
}
