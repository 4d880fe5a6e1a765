// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views a native ad is bound to: the ad's root view and one view per asset (any may be null). */
public final class NativeAdViews {
    private final View nativeAdView;
    private final TextView titleView;
    private final TextView bodyView;
    private final TextView callToActionView;
    private final TextView domainView;
    private final TextView sponsoredView;
    private final TextView priceView;
    private final TextView ageView;
    private final TextView warningView;
    private final TextView reviewCountView;
    private final View ratingView;
    private final ImageView iconView;
    private final ImageView mediaView;
    private final ImageView faviconView;

    private NativeAdViews(Builder b) {
        nativeAdView = b.nativeAdView;
        titleView = b.titleView;
        bodyView = b.bodyView;
        callToActionView = b.callToActionView;
        domainView = b.domainView;
        sponsoredView = b.sponsoredView;
        priceView = b.priceView;
        ageView = b.ageView;
        warningView = b.warningView;
        reviewCountView = b.reviewCountView;
        ratingView = b.ratingView;
        iconView = b.iconView;
        mediaView = b.mediaView;
        faviconView = b.faviconView;
    }

    void bind(NativeAdAssets assets, View.OnClickListener onClick) {
        setText(titleView, assets.getTitle());
        setText(bodyView, assets.getBody());
        setText(callToActionView, assets.getCallToAction());
        setText(domainView, assets.getDomain());
        setText(sponsoredView, assets.getSponsored());
        setText(priceView, assets.getPrice());
        setText(ageView, assets.getAge());
        setText(warningView, assets.getWarning());
        setText(reviewCountView, assets.getReviewCount());
        setImage(iconView, assets.getIcon());
        setImage(mediaView, assets.getImage());
        setImage(faviconView, assets.getFavicon());
        if (ratingView != null && assets.getRating() != null) {
            ((Rating) ratingView).setRating(assets.getRating());
        }
        View[] clickable = {nativeAdView, titleView, bodyView, callToActionView, domainView, sponsoredView,
                priceView, ageView, warningView, reviewCountView, ratingView, iconView, mediaView, faviconView};
        for (View view : clickable) {
            if (view != null) {
                view.setOnClickListener(onClick);
            }
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    private static void setImage(ImageView view, NativeAdImage image) {
        if (view != null) {
            view.setImageBitmap(image != null ? image.getBitmap() : null);
        }
    }

    public static final class Builder {
        private final View nativeAdView;
        private TextView titleView;
        private TextView bodyView;
        private TextView callToActionView;
        private TextView domainView;
        private TextView sponsoredView;
        private TextView priceView;
        private TextView ageView;
        private TextView warningView;
        private TextView reviewCountView;
        private View ratingView;
        private ImageView iconView;
        private ImageView mediaView;
        private ImageView faviconView;

        public Builder(View nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        public Builder setTitleView(TextView view) {
            titleView = view;
            return this;
        }

        public Builder setBodyView(TextView view) {
            bodyView = view;
            return this;
        }

        public Builder setCallToActionView(TextView view) {
            callToActionView = view;
            return this;
        }

        public Builder setDomainView(TextView view) {
            domainView = view;
            return this;
        }

        public Builder setSponsoredView(TextView view) {
            sponsoredView = view;
            return this;
        }

        public Builder setPriceView(TextView view) {
            priceView = view;
            return this;
        }

        public Builder setAgeView(TextView view) {
            ageView = view;
            return this;
        }

        public Builder setWarningView(TextView view) {
            warningView = view;
            return this;
        }

        public Builder setReviewCountView(TextView view) {
            reviewCountView = view;
            return this;
        }

        public <T extends View & Rating> Builder setRatingView(T view) {
            ratingView = view;
            return this;
        }

        public Builder setIconView(ImageView view) {
            iconView = view;
            return this;
        }

        public Builder setMediaView(ImageView view) {
            mediaView = view;
            return this;
        }

        public Builder setFaviconView(ImageView view) {
            faviconView = view;
            return this;
        }

        public NativeAdViews build() {
            return new NativeAdViews(this);
        }
    }
}
