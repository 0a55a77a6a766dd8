/*
 * Prints everything the started app loaded once the background load has finished: package name,
 * success flag, version, ban state, the three slot ad types, the merged AdMob and FAN ids, the
 * editor banner value and the promoted apps. It asserts nothing and serves as a manual look at
 * what a given document yields.
 */
package photo.editor.collage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photo.editor.collage.objects.AppAdObject;
import photo.editor.collage.objects.IdAdObject;
import photo.editor.collage.objects.PCMOnlineObject;

/**
 * Starts the app as the manifest declares it and prints what it loaded from pcm.online.url.
 * Run with: mvn -B -q test -Dtest=StartExample -Dpcm.online.url=file:stubs/PCMOnline.json
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Reuses the wait from PCMBaseApplicationTest, so the prints show the finished load rather
        // than the object's initial state.
        PCMBaseApplicationTest.awaitLoad();
        PCMOnlineObject online = PCMBaseApplication.getInstance().getPCMOnlineObject();
        // This is the per-package entry after the loader has combined it with build and top-level
        // values.
        IdAdObject ids = online.getIdAdObject();
        System.out.println("package: " + PCMBaseApplication.getInstance().getPackageName());
        System.out.println("loaded: " + online.isLoadPCMOnlineSuccessful());
        System.out.println("abcPCMVersion: " + online.abcPCMVersion);
        System.out.println("isBannedApp: " + online.isBannedApp());
        System.out.println("whatsNewAdType: " + online.getWhatsNewAdType());
        System.out.println("homePageAdType: " + online.getHomePageAdType());
        System.out.println("mainAdType: " + online.getMainAdType());
        System.out.println("AdMob ids: " + ids.getBannerAdMob() + ", " + ids.getInterstitialAdMob()
                + ", " + ids.getRewardedVideoAdMob() + ", " + ids.getNativeAdMob());
        System.out.println("FAN ids: " + ids.getBannerFAN() + ", " + ids.getInterstitialFAN()
                + ", " + ids.getNativeFAN());
        System.out.println("showEditorBanner: " + ids.getShowEditorBanner());
        print("whatsNewAppAdObject", online.getWhatsNewAppAdObject());
        print("homePageAppAdObject", online.getHomePageAppAdObject());
        // An empty or missing collection prints no lines here.
        for (AppAdObject ad : online.getAdsCollection()) {
            print("adsCollection", ad);
        }
    }

    /**
     * Fields that the document left out print as null.
     */
    private static void print(String label, AppAdObject ad) {
        System.out.println(label + ": " + ad.getPackageName() + ", " + ad.getName() + ", " + ad.getIcon());
    }
}
