/*
 * Pins down how PCMOnlineObject merges a document for this app. The idAds entry naming this
 * package overrides build ids and top-level slot types, and other entries are ignored. A listed
 * banned package forces every slot to Banned and the editor banner to 0. Malformed pieces are
 * skipped, and promoted apps come out as given.
 */
package photo.editor.collage.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photo.editor.collage.BuildConfig;
import photo.editor.collage.utils.Constants.PCMOnlineConstants.AdType;

// Under Robolectric, the app started from the manifest gives the package pcm.big.camera.photo.editor.
@RunWith(RobolectricTestRunner.class)
public class PCMOnlineObjectTest {

    /**
     * Always passes true as the success flag, so these tests check parsing only and never the
     * network outcome.
     */
    private static PCMOnlineObject load(String json) {
        PCMOnlineObject object = new PCMOnlineObject();
        object.loadDataFromJson(json, true);
        return object;
    }

    @Test
    public void thisPackagesEntryMergesWithBuildIdsAndTopLevelValues() {
        // Only the second idAds entry names this package, so other.app's banner and admob home
        // type must not appear.
        PCMOnlineObject object = load("{'whatsNewAdType':'FAN','homePageAdType':'custom',"
                + "'mainAdType':'custom','showEditorBanner':'2','idAds':["
                + "{'packageName':'other.app','bannerAdMob':'other-banner','homePageAdType':'admob'},"
                + "{'packageName':'pcm.big.camera.photo.editor','bannerAdMob':'my-banner',"
                + "'interstitialAdMob':'x','nativeFAN':'my-native','homePageAdType':'Fan_Custom',"
                + "'mainAdType':'AdMob_FAN','whatsNewAdType':'none','showEditorBanner':'3'}]}");
        IdAdObject ids = object.getIdAdObject();
        assertEquals("my-banner", ids.getBannerAdMob());
        assertEquals("my-native", ids.getNativeFAN());
        assertEquals(BuildConfig.ADS_ADMOB_INTERSTITIAL_ID, ids.getInterstitialAdMob());
        // The entry gives no rewarded id, so the build's id fills the slot.
        assertEquals(BuildConfig.ADS_ADMOB_REWARDED_VIDEO_ID, ids.getRewardedVideoAdMob());
        // 'Fan_Custom' matches fan before custom, so the entry's FAN beats the top-level custom.
        assertEquals(AdType.FAN, object.getHomePageAdType());
        // The entry's 'none' parses to Unset, which lets the top-level FAN stand.
        assertEquals(AdType.FAN, object.getWhatsNewAdType());
        assertEquals(AdType.AdMob, object.getMainAdType());
        // The entry's '3' is rejected, so the top-level '2' remains.
        assertEquals(2, ids.getShowEditorBanner());
        assertFalse(object.isBannedApp());
    }

    @Test
    public void withoutAnEntryForThisPackageBuildIdsAndTopLevelTypesApply() {
        PCMOnlineObject object = load("{'mainAdType':'Custom',"
                + "'idAds':[{'packageName':'other.app','bannerAdMob':'other-banner','mainAdType':'fan'}]}");
        // No entry matches this package, so the build banner id stays and other.app's fan type is
        // ignored.
        assertEquals(BuildConfig.ADS_ADMOB_BANNER_ID, object.getIdAdObject().getBannerAdMob());
        assertEquals(AdType.Custom, object.getMainAdType());
        // With no whatsNewAdType anywhere the slot is Default, and with no showEditorBanner the
        // value is 1.
        assertEquals(AdType.Default, object.getWhatsNewAdType());
        assertEquals(1, object.getIdAdObject().getShowEditorBanner());
    }

    @Test
    public void aBannedPackageGetsEveryAdSlotBanned() {
        // Listing this package under adByBanned overrides the top-level admob, the entry's fan and
        // the banner value 2.
        PCMOnlineObject object = load("{'adByBanned':['pcm.big.camera.photo.editor'],"
                + "'mainAdType':'admob','showEditorBanner':'2',"
                + "'idAds':[{'packageName':'pcm.big.camera.photo.editor','homePageAdType':'fan'}]}");
        assertTrue(object.isBannedApp());
        assertEquals(AdType.Banned, object.getWhatsNewAdType());
        assertEquals(AdType.Banned, object.getHomePageAdType());
        assertEquals(AdType.Banned, object.getMainAdType());
        assertEquals(0, object.getIdAdObject().getShowEditorBanner());
    }

    @Test
    public void badInputLeavesDefaultsAndSkipsOnlyWhatIsMalformed() {
        // Unparsable text still reports success because the flag comes from the caller; the
        // version stays -1, the types are Default and the collection is empty.
        PCMOnlineObject object = load("not json");
        assertTrue(object.isLoadPCMOnlineSuccessful());
        assertEquals(-1, (int) object.abcPCMVersion);
        assertEquals(AdType.Default, object.getMainAdType());
        assertTrue(object.getAdsCollection().isEmpty());

        // The non-numeric version and the non-object element 5 are each skipped, while the valid
        // entry after them still applies.
        object = load("{'abcPCMVersion':'v2','idAds':[5,"
                + "{'packageName':'pcm.big.camera.photo.editor','bannerAdMob':'kept'}]}");
        assertEquals(-1, (int) object.abcPCMVersion);
        assertEquals("kept", object.getIdAdObject().getBannerAdMob());
    }

    @Test
    public void appAdsAndTheAdsCollectionComeOutAsGiven() {
        PCMOnlineObject object = load("{'whatsNewAppAdObject':{'packageName':'a.app','name':'A',"
                + "'icon':'http://icons.test/a.png'},'homePageAppAdObject':{'name':'H'},"
                + "'adsCollection':[{'packageName':'c.one'},{'packageName':'c.two','name':'Two'}]}");
        assertEquals("a.app", object.getWhatsNewAppAdObject().getPackageName());
        assertEquals("A", object.getWhatsNewAppAdObject().getName());
        assertEquals("http://icons.test/a.png", object.getWhatsNewAppAdObject().getIcon());
        assertEquals("H", object.getHomePageAppAdObject().getName());
        // A key absent from an ad object leaves its field null.
        assertNull(object.getHomePageAppAdObject().getPackageName());
        assertEquals(2, object.getAdsCollection().size());
        // Collection order follows the order of the document's array.
        assertEquals("c.one", object.getAdsCollection().get(0).getPackageName());
        assertNull(object.getAdsCollection().get(0).getName());
        assertEquals("Two", object.getAdsCollection().get(1).getName());
    }
}
