/*
 * Feeds a list of StkResBean entries to a banner carousel, one image page per entry. The banner
 * library calls onCreateHolder to inflate item_banner into a BannerViewHolder, which looks up the
 * ImageView once. It then calls onBindView for each page, where Glide loads that entry's thumbnail
 * URL into the cached view.
 */
package flc.ast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gzry.fhyy.sikjd.R;

import java.util.List;

import stark.common.bean.StkResBean;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<StkResBean, BannerAdapter.BannerViewHolder> {

    public BannerAdapter(List<StkResBean> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the page to the banner's recycler; the
        // parent only supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, StkResBean data, int position, int size) {
        // Glide is keyed to the ImageView itself, so a new load into a recycled holder replaces
        // the request it had before.
        Glide.with(holder.bannerImage).load(data.getThumbUrl()).into(holder.bannerImage);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerImage;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.bannerImage = itemView.findViewById(R.id.ivBannerImage);
        }
    }
}
