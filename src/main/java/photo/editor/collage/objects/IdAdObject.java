/*
 * Parses one idAds entry from a JSON object string into a package name, seven AdMob and FAN ad
 * ids, three slot ad types and an editor banner choice, each exposed through getters and setters.
 * The id strings overlay only the keys present, each ad type is recomputed on every call, and the
 * banner value changes only for an accepted digit.
 */
package photo.editor.collage.objects;

import org.json.JSONException;
import org.json.JSONObject;

import photo.editor.collage.utils.Constants;

/**
 * The ad ids and ad types that the document sets for one package. A key left out keeps its
 * field's default, which PCMOnlineObject replaces with the build's or the document's value.
 */
public class IdAdObject {

    /**
     * Empty until a packageName key is read, so an entry without one reports an empty name rather
     * than null.
     */
    private String packageName = "";

    /**
     * Null until a document or a setter supplies an id; a load without the key keeps whatever is
     * already here.
     */
    private String bannerAdMob;
    private String interstitialAdMob;
    private String rewardedVideoAdMob;
    private String nativeAdMob;
    private String bannerFAN;
    private String interstitialFAN;
    private String nativeFAN;

    /**
     * Unset means that no value chose a type for this slot.
     */
    private Constants.PCMOnlineConstants.AdType whatsNewAdType = Constants.PCMOnlineConstants.AdType.Unset;
    private Constants.PCMOnlineConstants.AdType homePageAdType = Constants.PCMOnlineConstants.AdType.Unset;
    private Constants.PCMOnlineConstants.AdType mainAdType = Constants.PCMOnlineConstants.AdType.Unset;

    /**
     * -1 means no accepted value has been read; 0, 1 and 2 are the only values the parser writes.
     */
    private int showEditorBanner = -1;

    public void loadDataFromJson(String jsonString) throws JSONException {
        // Malformed text throws here, before any field has changed.
        JSONObject json = new JSONObject(jsonString);
        packageName = json.optString("packageName", packageName);

        bannerAdMob = json.optString("bannerAdMob", bannerAdMob);
        interstitialAdMob = json.optString("interstitialAdMob", interstitialAdMob);
        rewardedVideoAdMob = json.optString("rewardedVideoAdMob", rewardedVideoAdMob);
        nativeAdMob = json.optString("nativeAdMob", nativeAdMob);
        bannerFAN = json.optString("bannerFAN", bannerFAN);
        interstitialFAN = json.optString("interstitialFAN", interstitialFAN);
        nativeFAN = json.optString("nativeFAN", nativeFAN);

        // Unlike the id strings, these keep no earlier value: a missing key reads as an empty
        // string and comes back Unset, so a second load without the key clears the type.
        whatsNewAdType = loadAdType(json, "whatsNewAdType");
        homePageAdType = loadAdType(json, "homePageAdType");
        mainAdType = loadAdType(json, "mainAdType");

        // Only the exact strings "0", "1" and "2" are accepted.
        String temp = json.optString("showEditorBanner");
        // Anything else, such as "3", " 1" or "01", or a missing key, keeps the previous value.
        if (temp.equals("0") || temp.equals("1") || temp.equals("2")) {
            showEditorBanner = Integer.parseInt(temp);
        }
    }

    // Matches as PCMOnlineObject does: case-insensitive substring tests in this order; no match
    // leaves Unset.
    private Constants.PCMOnlineConstants.AdType loadAdType(JSONObject json, String key) {
        // For example "Fan_Custom" becomes fan_custom, fails the default and admob tests and
        // matches fan first, giving FAN; "AdMob_FAN" gives AdMob, and "none" gives Unset.
        String temp = json.optString(key).toLowerCase();
        if (temp.contains("default")) {
            return Constants.PCMOnlineConstants.AdType.Default;
        } else if (temp.contains("admob")) {
            return Constants.PCMOnlineConstants.AdType.AdMob;
        } else if (temp.contains("fan")) {
            return Constants.PCMOnlineConstants.AdType.FAN;
        } else if (temp.contains("custom")) {
            return Constants.PCMOnlineConstants.AdType.Custom;
        }
        return Constants.PCMOnlineConstants.AdType.Unset;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getBannerAdMob() {
        return bannerAdMob;
    }

    public void setBannerAdMob(String bannerAdMob) {
        this.bannerAdMob = bannerAdMob;
    }

    public String getInterstitialAdMob() {
        return interstitialAdMob;
    }

    public void setInterstitialAdMob(String interstitialAdMob) {
        this.interstitialAdMob = interstitialAdMob;
    }

    public String getRewardedVideoAdMob() {
        return rewardedVideoAdMob;
    }

    public void setRewardedVideoAdMob(String rewardedVideoAdMob) {
        this.rewardedVideoAdMob = rewardedVideoAdMob;
    }

    public String getNativeAdMob() {
        return nativeAdMob;
    }

    public void setNativeAdMob(String nativeAdMob) {
        this.nativeAdMob = nativeAdMob;
    }

    public String getBannerFAN() {
        return bannerFAN;
    }

    public void setBannerFAN(String bannerFAN) {
        this.bannerFAN = bannerFAN;
    }

    public String getInterstitialFAN() {
        return interstitialFAN;
    }

    public void setInterstitialFAN(String interstitialFAN) {
        this.interstitialFAN = interstitialFAN;
    }

    public String getNativeFAN() {
        return nativeFAN;
    }

    public void setNativeFAN(String nativeFAN) {
        this.nativeFAN = nativeFAN;
    }

    public Constants.PCMOnlineConstants.AdType getWhatsNewAdType() {
        return whatsNewAdType;
    }

    /**
     * The setters store a slot directly with no validation, so any AdType, Banned included, can be
     * written.
     */
    public void setWhatsNewAdType(Constants.PCMOnlineConstants.AdType whatsNewAdType) {
        this.whatsNewAdType = whatsNewAdType;
    }

    public Constants.PCMOnlineConstants.AdType getHomePageAdType() {
        return homePageAdType;
    }

    public void setHomePageAdType(Constants.PCMOnlineConstants.AdType homePageAdType) {
        this.homePageAdType = homePageAdType;
    }

    public Constants.PCMOnlineConstants.AdType getMainAdType() {
        return mainAdType;
    }

    public void setMainAdType(Constants.PCMOnlineConstants.AdType mainAdType) {
        this.mainAdType = mainAdType;
    }

    /**
     * Still -1 if no load accepted a value and no setter ran.
     */
    public int getShowEditorBanner() {
        return showEditorBanner;
    }

    public void setShowEditorBanner(int showEditorBanner) {
        this.showEditorBanner = showEditorBanner;
    }
}
