package app.sticker.core.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.core.adapter.StickerPackAdapter;

import d.e.b.a.h.a.su;

public class NativeAdAdapter extends RecyclerView.Adapter {

    public static Activity hostActivity;
    public final Builder builder;

    public NativeAdAdapter(Builder settings, Object unused) {
        builder = settings;
        builder.stickerAdapter.a.registerObserver(a::b);
    }

    private int adRows() {
        int ads = builder.stickerAdapter.getItemCount() / builder.adCount;
        return builder.repeatAds ? ads : Math.min(ads, 1);
    }

    // The pack shown at a position, or -1 where an ad is shown.
    private int packAt(int position) {
        int step = builder.adCount + 1;
        int adsBefore = Math.min(position / step, adRows());
        return (position + 1) % step == 0 && position / step < adRows() ? -1 : position - adsBefore;
    }

    @Override
    public int getItemCount() {
        return builder.stickerAdapter.getItemCount() + adRows();
    }

    @Override
    public int getItemViewType(int position) {
        return packAt(position) < 0 ? -1 : builder.stickerAdapter.getItemViewType(packAt(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != -1) {
            return builder.stickerAdapter.onCreateViewHolder(parent, viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(builder.layoutRes, parent, false);
        ((ViewGroup) view.findViewById(builder.containerId)).addView(su.b().nativeAdView(hostActivity, builder.adUnitId));
        return new RecyclerView.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (packAt(position) >= 0) {
            builder.stickerAdapter.onBindViewHolder(holder, packAt(position));
        }
    }

    public static class Builder {

        public String adUnitId;
        public StickerPackAdapter stickerAdapter;
        public int adCount;
        public int layoutRes;
        public int containerId;
        public boolean repeatAds;

        public Builder(Object unused) {
        }

    }

}
