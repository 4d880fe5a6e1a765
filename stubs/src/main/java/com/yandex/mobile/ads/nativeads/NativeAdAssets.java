// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.nativeads;

/** The assets a native ad carries; the setters are for whoever fills an ad unit through StandIn. */
public final class NativeAdAssets {
    private String title;
    private String body;
    private String callToAction;
    private String domain;
    private String sponsored;
    private String price;
    private String age;
    private String warning;
    private String reviewCount;
    private Float rating;
    private NativeAdImage icon;
    private NativeAdImage image;
    private NativeAdImage favicon;

    public String getTitle() {
        return title;
    }

    public NativeAdAssets setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getBody() {
        return body;
    }

    public NativeAdAssets setBody(String body) {
        this.body = body;
        return this;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public NativeAdAssets setCallToAction(String callToAction) {
        this.callToAction = callToAction;
        return this;
    }

    public String getDomain() {
        return domain;
    }

    public NativeAdAssets setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public String getSponsored() {
        return sponsored;
    }

    public NativeAdAssets setSponsored(String sponsored) {
        this.sponsored = sponsored;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public NativeAdAssets setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getAge() {
        return age;
    }

    public NativeAdAssets setAge(String age) {
        this.age = age;
        return this;
    }

    public String getWarning() {
        return warning;
    }

    public NativeAdAssets setWarning(String warning) {
        this.warning = warning;
        return this;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public NativeAdAssets setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
        return this;
    }

    public Float getRating() {
        return rating;
    }

    public NativeAdAssets setRating(Float rating) {
        this.rating = rating;
        return this;
    }

    public NativeAdImage getIcon() {
        return icon;
    }

    public NativeAdAssets setIcon(NativeAdImage icon) {
        this.icon = icon;
        return this;
    }

    public NativeAdImage getImage() {
        return image;
    }

    public NativeAdAssets setImage(NativeAdImage image) {
        this.image = image;
        return this;
    }

    public NativeAdImage getFavicon() {
        return favicon;
    }

    public NativeAdAssets setFavicon(NativeAdImage favicon) {
        this.favicon = favicon;
        return this;
    }
}
