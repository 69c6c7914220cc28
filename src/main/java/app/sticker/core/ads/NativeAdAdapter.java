/*
 * Wraps the sticker pack adapter and inserts native ad rows after every adCount packs, as set in
 * the Builder fields. It forwards the wrapped adapter's change notices to its own observers.
 */
package app.sticker.core.ads;

import android.app.Activity;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.core.adapter.StickerPackAdapter;

import d.e.b.a.h.a.su;

public class NativeAdAdapter extends RecyclerView.Adapter {

    public static Activity hostActivity;
    public final Builder builder;

    public NativeAdAdapter(Builder settings, Object unused) {
        builder = settings;
        builder.stickerAdapter.mObservable.registerObserver(mObservable::notifyChanged);
    }

    private int adRows() {
        int ads = builder.stickerAdapter.getItemCount() / builder.adCount;
        // Without repeatAds, at most one ad row is shown.
        return builder.repeatAds ? ads : Math.min(ads, 1);
    }

    private int packAt(int position) {
        int ads = Math.min((position + 1) / (builder.adCount + 1), adRows());
        // With adCount 5, six packs and one ad row, position 5 is the ad (-1), 4 maps to pack 4,
        // and 6 maps to pack 5.
        return ads > 0 && position == ads * (builder.adCount + 1) - 1 ? -1 : position - ads;
    }

    @Override
    public int getItemCount() {
        return builder.stickerAdapter.getItemCount() + adRows();
    }

    @Override
    public View getView(RecyclerView parent, int position) {
        int pack = packAt(position);
        if (pack >= 0) {
            return builder.stickerAdapter.getView(parent, pack);
        }
        // An ad row inflates layoutRes and places an ad view, built for hostActivity and adUnitId,
        // in the view with id containerId.
        View view = LayoutInflater.from(parent.getContext()).inflate(builder.layoutRes, parent, false);
        ((ViewGroup) view.findViewById(builder.containerId)).addView(su.getInstance().nativeAdView(hostActivity, builder.adUnitId));
        return view;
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
