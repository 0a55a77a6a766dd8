/*
 * Turns a remote JSON configuration into ad settings, and resolves one IdAdObject for the running
 * app's package by merging per-package entries with build-time ids and the global ad types.
 * loadDataFromJson resets all state through init, then reads each key in its own try block, so a
 * missing or malformed key keeps its default while the other keys still load. getIdAdObject builds
 * the merged object on its first call and caches it until the next load. The three ad-type getters
 * read from that cached object, so per-package overrides and the banned list apply to them.
 */
package photo.editor.collage.objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import photo.editor.collage.BuildConfig;
import photo.editor.collage.PCMBaseApplication;
import photo.editor.collage.utils.Constants;

public class PCMOnlineObject {

    /**
     * Package names read from "adByBanned"; isBannedApp compares the running package name against
     * them by exact string equality.
     */
    private ArrayList<String> adByBanned;
    /**
     * Per-package entries from "idAds"; getIdAdObject picks the first one whose package name
     * equals the running package.
     */
    private ArrayList<IdAdObject> idAds;
    private ArrayList<CollectionObject> adsCollection;

    /**
     * Stays -1 when the key is absent or its text is not an integer, because the parse failure is
     * swallowed.
     */
    public Integer abcPCMVersion;

    /**
     * Global type for the what's-new slot, used only when the chosen IdAdObject still reports
     * Unset for that slot.
     */
    private Constants.PCMOnlineConstants.AdType whatsNewAdType;
    private AppAdObject whatsNewAppAdObject;

    private Constants.PCMOnlineConstants.AdType homePageAdType;
    private AppAdObject homePageAppAdObject;

    private Constants.PCMOnlineConstants.AdType mainAdType;
    /**
     * Only 0, 1 or 2 are taken from JSON, and the default is 1; it is used only when the
     * per-package value is negative.
     */
    private int showEditorBanner;

    /**
     * Cache for getIdAdObject; null means not yet resolved.
     */
    private IdAdObject idAdObject;

    private boolean isLoadPCMOnlineSuccessful;

    public PCMOnlineObject() {
        init();
    }

    /**
     * Runs from the constructor and at the start of every load, so nothing from an earlier load
     * survives into the next one.
     */
    private void init() {
        abcPCMVersion = -1;
        adByBanned = new ArrayList<>();
        idAds = new ArrayList<>();
        adsCollection = new ArrayList<>();

        whatsNewAdType = Constants.PCMOnlineConstants.AdType.Default;
        whatsNewAppAdObject = new AppAdObject();

        homePageAdType = Constants.PCMOnlineConstants.AdType.Default;
        homePageAppAdObject = new AppAdObject();

        mainAdType = Constants.PCMOnlineConstants.AdType.Default;

        // Clearing the cache makes the next getIdAdObject call resolve again against the newly
        // loaded data.
        idAdObject = null;
        showEditorBanner = 1;
    }

    public void loadDataFromJson(String jsonString, boolean isLoadSuccessful) {
        init();

        // Stored exactly as passed, even when the string then fails to parse.
        isLoadPCMOnlineSuccessful = isLoadSuccessful;

        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        } catch (Exception e) {
            // When the text is not a JSON object, every field keeps the defaults set by init.
            return;
        }

        try {
            // The value is read as a string and then parsed, so "3" becomes 3.
            abcPCMVersion = Integer.parseInt(json.getString("abcPCMVersion"));
        } catch (Exception e) {
        }

        try {
            JSONArray jsonArray = json.getJSONArray("adByBanned");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    adByBanned.add(jsonArray.getString(i));
                }
            }
        } catch (Exception e) {
        }

        try {
            JSONArray jsonArray = json.getJSONArray("idAds");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    // A per-element try lets one bad entry be skipped while the rest are still
                    // added.
                    try {
                        IdAdObject object = new IdAdObject();
                        object.loadDataFromJson(jsonArray.getJSONObject(i).toString());
                        idAds.add(object);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            JSONArray jsonArray = json.getJSONArray("adsCollection");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    try {
                        CollectionObject object = new CollectionObject();
                        object.loadDataFromJson(jsonArray.getJSONObject(i).toString());
                        adsCollection.add(object);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            String temp = json.getString("whatsNewAdType");
            // Case-insensitive substring tests run in the order default, admob, fan, custom. For
            // example, "AdMob_v2" maps to AdMob, and a value containing both "default" and "fan"
            // maps to Default. Text matching none of them leaves Default in place.
            if (temp.toLowerCase().contains("default")) {
                whatsNewAdType = Constants.PCMOnlineConstants.AdType.Default;
            } else if (temp.toLowerCase().contains("admob")) {
                whatsNewAdType = Constants.PCMOnlineConstants.AdType.AdMob;
            } else if (temp.toLowerCase().contains("fan")) {
                whatsNewAdType = Constants.PCMOnlineConstants.AdType.FAN;
            } else if (temp.toLowerCase().contains("custom")) {
                whatsNewAdType = Constants.PCMOnlineConstants.AdType.Custom;
            }
        } catch (Exception e) {
        }
        try {
            JSONObject object = json.getJSONObject("whatsNewAppAdObject");
            // Fills the object created by init; if this fails, that fresh object is kept.
            whatsNewAppAdObject.loadDataFromJson(object.toString());
        } catch (Exception e) {
        }


        try {
            String temp = json.getString("homePageAdType");
            if (temp.toLowerCase().contains("default")) {
                homePageAdType = Constants.PCMOnlineConstants.AdType.Default;
            } else if (temp.toLowerCase().contains("admob")) {
                homePageAdType = Constants.PCMOnlineConstants.AdType.AdMob;
            } else if (temp.toLowerCase().contains("fan")) {
                homePageAdType = Constants.PCMOnlineConstants.AdType.FAN;
            } else if (temp.toLowerCase().contains("custom")) {
                homePageAdType = Constants.PCMOnlineConstants.AdType.Custom;
            }
        } catch (Exception e) {
        }
        try {
            JSONObject object = json.getJSONObject("homePageAppAdObject");
            homePageAppAdObject.loadDataFromJson(object.toString());
        } catch (Exception e) {
        }

        try {
            String temp = json.getString("mainAdType");
            if (temp.toLowerCase().contains("default")) {
                mainAdType = Constants.PCMOnlineConstants.AdType.Default;
            } else if (temp.toLowerCase().contains("admob")) {
                mainAdType = Constants.PCMOnlineConstants.AdType.AdMob;
            } else if (temp.toLowerCase().contains("fan")) {
                mainAdType = Constants.PCMOnlineConstants.AdType.FAN;
            } else if (temp.toLowerCase().contains("custom")) {
                mainAdType = Constants.PCMOnlineConstants.AdType.Custom;
            }
        } catch (Exception e) {
        }

        try {
            String temp = json.getString("showEditorBanner");

            // Only exact text matches; "3" or " 1" leave the default of 1.
            if (temp.equals("0")) {
                showEditorBanner = 0;
            } else if (temp.equals("1")) {
                showEditorBanner = 1;
            } else if (temp.equals("2")) {
                showEditorBanner = 2;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the flag from the last load, or false before any load.
     */
    public boolean isLoadPCMOnlineSuccessful() {
        return isLoadPCMOnlineSuccessful;
    }

    public Constants.PCMOnlineConstants.AdType getWhatsNewAdType() {
        // Read through getIdAdObject, so a per-package override or a ban takes precedence over the
        // top-level key.
        return getIdAdObject().getWhatsNewAdType();
    }

    /**
     * Returned straight from the parsed top-level key, with no per-package merge.
     */
    public AppAdObject getWhatsNewAppAdObject() {
        return whatsNewAppAdObject;
    }

    public Constants.PCMOnlineConstants.AdType getHomePageAdType() {
        return getIdAdObject().getHomePageAdType();
    }

    public AppAdObject getHomePageAppAdObject() {
        return homePageAppAdObject;
    }

    public Constants.PCMOnlineConstants.AdType getMainAdType() {
        return getIdAdObject().getMainAdType();
    }

    public IdAdObject getIdAdObject() {
        if (idAdObject == null) {
            // find the ad ids configured for this app's package
            for (IdAdObject object : idAds) {
                // On the first match the loop stops. With no match, or an empty list, a new
                // IdAdObject is created below.
                if (object.getPackageName().equals(PCMBaseApplication.getInstance().getPackageName())) {
                    idAdObject = object;
                    break;
                }
            }

            if (idAdObject == null) {
                idAdObject = new IdAdObject();
            }

            // A length under 2 counts as unset, so null, "" or a single character are all replaced
            // by the build-time id. When a listed entry matched, these setters change that entry
            // inside idAds.
            if (idAdObject.getBannerAdMob() == null || idAdObject.getBannerAdMob().length() < 2) {
                idAdObject.setBannerAdMob(BuildConfig.ADS_ADMOB_BANNER_ID);
            }

            if (idAdObject.getInterstitialAdMob() == null || idAdObject.getInterstitialAdMob().length() < 2) {
                idAdObject.setInterstitialAdMob(BuildConfig.ADS_ADMOB_INTERSTITIAL_ID);
            }

            if (idAdObject.getRewardedVideoAdMob() == null || idAdObject.getRewardedVideoAdMob().length() < 2) {
                idAdObject.setRewardedVideoAdMob(BuildConfig.ADS_ADMOB_REWARDED_VIDEO_ID);
            }

            if (idAdObject.getNativeAdMob() == null || idAdObject.getNativeAdMob().length() < 2) {
                idAdObject.setNativeAdMob(BuildConfig.ADS_ADMOB_NATIVE_ID);
            }

            if (idAdObject.getBannerFAN() == null || idAdObject.getBannerFAN().length() < 2) {
                idAdObject.setBannerFAN(BuildConfig.ADS_FAN_BANNER_ID);
            }

            if (idAdObject.getInterstitialFAN() == null || idAdObject.getInterstitialFAN().length() < 2) {
                idAdObject.setInterstitialFAN(BuildConfig.ADS_FAN_INTERSTITIAL_ID);
            }

            if (idAdObject.getNativeFAN() == null || idAdObject.getNativeFAN().length() < 2) {
                idAdObject.setNativeFAN(BuildConfig.ADS_FAN_NATIVE_ID);
            }

            // Unset on the per-package entry means it inherits the global type parsed from the
            // top-level key.
            if (idAdObject.getWhatsNewAdType().equals(Constants.PCMOnlineConstants.AdType.Unset)) {
                idAdObject.setWhatsNewAdType(whatsNewAdType);
            }

            if (idAdObject.getMainAdType().equals(Constants.PCMOnlineConstants.AdType.Unset)) {
                idAdObject.setMainAdType(mainAdType);
            }

            if (idAdObject.getHomePageAdType().equals(Constants.PCMOnlineConstants.AdType.Unset)) {
                idAdObject.setHomePageAdType(homePageAdType);
            }

            // A negative value means the entry did not configure the banner, so the global 0, 1 or
            // 2 is applied.
            if (idAdObject.getShowEditorBanner() < 0) {
                idAdObject.setShowEditorBanner(showEditorBanner);
            }

            // banned apps get every ad slot marked as banned
            if (isBannedApp()) {
                idAdObject.setWhatsNewAdType(Constants.PCMOnlineConstants.AdType.Banned);
                idAdObject.setHomePageAdType(Constants.PCMOnlineConstants.AdType.Banned);
                idAdObject.setMainAdType(Constants.PCMOnlineConstants.AdType.Banned);
                idAdObject.setShowEditorBanner(0);
            }
        }

        return idAdObject;
    }

    /**
     * Linear scan that returns false when the list is empty, as it is before any load.
     */
    public boolean isBannedApp() {
        boolean result = false;
        // check app name is banned
        for (String object : adByBanned) {
            if (object.equals(PCMBaseApplication.getInstance().getPackageName())) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Returns the field's own list, which init replaces with a new list on the next load.
     */
    public ArrayList<CollectionObject> getAdsCollection() {
        return adsCollection;
    }
}
