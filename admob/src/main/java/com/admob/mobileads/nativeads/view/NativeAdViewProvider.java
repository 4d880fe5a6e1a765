/*
 * Collects the optional views used to show native ad assets such as title, body, icon, media,
 * price and rating. Callers fill a nested Builder through chained setters, then call build(),
 * whose private constructor copies every builder field into final fields of a new provider. Any
 * view may be left null and nothing checks it. The rating view is kept as a plain View and handed
 * back through an unchecked cast to a type that is both a View and a Rating.
 */
package com.admob.mobileads.nativeads.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.Rating;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds one fixed set of views; since the fields are final and only set in the constructor,
 * setters called on the builder after build() do not reach an existing provider.
 */
public final class NativeAdViewProvider {

  @Nullable
  private final TextView titleView;
  @Nullable
  private final TextView bodyView;
  @Nullable
  private final TextView callToActionView;
  @Nullable
  private final TextView domainView;
  @Nullable
  private final ImageView faviconView;
  @Nullable
  private final ImageView iconView;
  @Nullable
  private final ImageView mediaView;
  @Nullable
  private final TextView priceView;
  /**
   * Stored as View because a field cannot have the intersection type View & Rating; the builder's
   * generic setter is what ensures the value also implements Rating.
   */
  @Nullable
  private final View ratingView;
  @Nullable
  private final TextView warningView;
  @Nullable
  private final TextView sponsoredView;
  @Nullable
  private final TextView reviewCountView;
  @Nullable
  private final TextView ageView;

  /**
   * Private, so build() is the only way to create a provider; each value is read through the
   * builder's getters at this moment.
   */
  private NativeAdViewProvider(Builder builder) {
    this.titleView = builder.getTitleView();
    this.bodyView = builder.getBodyView();
    this.callToActionView = builder.getCallToActionView();
    this.domainView = builder.getDomainView();
    this.faviconView = builder.getFaviconView();
    this.iconView = builder.getIconView();
    this.mediaView = builder.getMediaView();
    this.priceView = builder.getPriceView();
    this.ratingView = builder.getRatingView();
    this.warningView = builder.getWarningView();
    this.sponsoredView = builder.getSponsoredView();
    this.reviewCountView = builder.getReviewCountView();
    this.ageView = builder.getAgeView();
  }

  @Nullable
  public final TextView getTitleView() {
    return this.titleView;
  }

  @Nullable
  public final TextView getBodyView() {
    return this.bodyView;
  }

  @Nullable
  public final TextView getCallToActionView() {
    return this.callToActionView;
  }

  @Nullable
  public final TextView getDomainView() {
    return this.domainView;
  }

  @Nullable
  public final ImageView getFaviconView() {
    return this.faviconView;
  }

  @Nullable
  public final ImageView getIconView() {
    return this.iconView;
  }

  @Nullable
  public final ImageView getMediaView() {
    return this.mediaView;
  }

  @Nullable
  public final TextView getPriceView() {
    return this.priceView;
  }

  @Nullable
  public final TextView getWarningView() {
    return this.warningView;
  }

  @Nullable
  public final TextView getSponsoredView() {
    return this.sponsoredView;
  }

  @Nullable
  public final TextView getReviewCountView() {
    return this.reviewCountView;
  }

  @Nullable
  public final TextView getAgeView() {
    return this.ageView;
  }

  /**
   * The caller picks T and the cast is unchecked, so if T is narrower than the stored view's real
   * class the ClassCastException appears where the result is assigned, not here; a null rating
   * view returns null for any T.
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public final <T extends View & Rating> T getRatingView() {
    return (T) this.ratingView;
  }

  /**
   * Mutable collector of views; each setter replaces one field and returns this same builder so
   * calls can be chained, and unset fields stay null.
   */
  public static final class Builder {

    @Nullable
    private TextView titleView;
    @Nullable
    private TextView bodyView;
    @Nullable
    private TextView callToActionView;
    @Nullable
    private TextView domainView;
    @Nullable
    private ImageView faviconView;
    @Nullable
    private ImageView iconView;
    @Nullable
    private ImageView mediaView;
    @Nullable
    private TextView priceView;
    @Nullable
    private View ratingView;
    @Nullable
    private TextView warningView;
    @Nullable
    private TextView sponsoredView;
    @Nullable
    private TextView reviewCountView;
    @Nullable
    private TextView ageView;

    /**
     * These getters are read by the provider's constructor during build().
     */
    @Nullable
    public final TextView getTitleView() {
      return this.titleView;
    }

    @Nullable
    public final TextView getBodyView() {
      return this.bodyView;
    }

    @Nullable
    public final TextView getCallToActionView() {
      return this.callToActionView;
    }

    @Nullable
    public final TextView getDomainView() {
      return this.domainView;
    }

    @Nullable
    public final ImageView getFaviconView() {
      return this.faviconView;
    }

    @Nullable
    public final ImageView getIconView() {
      return this.iconView;
    }

    @Nullable
    public final ImageView getMediaView() {
      return this.mediaView;
    }

    @Nullable
    public final TextView getPriceView() {
      return this.priceView;
    }

    /**
     * Returns the rating view as a plain View; the Rating type is only restored by the provider's
     * generic getter.
     */
    @Nullable
    public final View getRatingView() {
      return this.ratingView;
    }

    @Nullable
    public final TextView getWarningView() {
      return this.warningView;
    }

    @Nullable
    public final TextView getSponsoredView() {
      return this.sponsoredView;
    }

    @Nullable
    public final TextView getReviewCountView() {
      return this.reviewCountView;
    }

    @Nullable
    public final TextView getAgeView() {
      return this.ageView;
    }

    @NotNull
    public final Builder setTitleView(@Nullable TextView titleView) {
      this.titleView = titleView;
      return this;
    }

    @NotNull
    public final Builder setBodyView(@Nullable TextView bodyView) {
      this.bodyView = bodyView;
      return this;
    }

    @NotNull
    public final Builder setCallToActionView(@Nullable TextView callToActionView) {
      this.callToActionView = callToActionView;
      return this;
    }

    @NotNull
    public final Builder setDomainView(@Nullable TextView domainView) {
      this.domainView = domainView;
      return this;
    }

    @NotNull
    public final Builder setFaviconView(@Nullable ImageView faviconView) {
      this.faviconView = faviconView;
      return this;
    }

    @NotNull
    public final Builder setIconView(@Nullable ImageView iconView) {
      this.iconView = iconView;
      return this;
    }

    @NotNull
    public final Builder setMediaView(@Nullable ImageView mediaView) {
      this.mediaView = mediaView;
      return this;
    }

    // The given view is not stored.
    @NotNull
    public final Builder setIgnoredImageView(@Nullable ImageView imgView) {
      // Returns this builder unchanged, so neither it nor the built provider has a field or getter
      // for this view.
      return this;
    }

    @NotNull
    public final Builder setPriceView(@Nullable TextView priceView) {
      this.priceView = priceView;
      return this;
    }

    /**
     * The bound View & Rating is checked at compile time here, which is what lets the provider's
     * getter cast the stored View back to that type.
     */
    @NotNull
    public final <T extends View & Rating> Builder setRatingView(@Nullable T ratingView) {
      this.ratingView = ratingView;
      return this;
    }

    @NotNull
    public final Builder setWarningView(@Nullable TextView warningView) {
      this.warningView = warningView;
      return this;
    }

    @NotNull
    public final Builder setSponsoredView(@Nullable TextView sponsoredView) {
      this.sponsoredView = sponsoredView;
      return this;
    }

    @NotNull
    public final Builder setReviewCountView(@Nullable TextView reviewCountView) {
      this.reviewCountView = reviewCountView;
      return this;
    }

    @NotNull
    public final Builder setAgeView(@Nullable TextView ageView) {
      this.ageView = ageView;
      return this;
    }

    @NotNull
    public final NativeAdViewProvider build() {
      // Each call creates a separate provider from the builder's current fields, so one builder
      // can produce several providers that differ only by setters called in between.
      return new NativeAdViewProvider(this);
    }
  }
}
