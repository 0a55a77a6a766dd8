package photo.editor.collage;

public final class BuildConfig {
  public static final boolean ENABLE_MODE_CUT = true;
  public static final boolean ENABLE_MODE_COLLAGE = true;
  public static final boolean ENABLE_MODE_BEAUTY = true;
  public static final boolean ENABLE_MODE_SELFIES = true;
  public static final boolean ENABLE_MODE_FRAMES = false;
  public static final boolean ENABLE_MODE_MIRROR = true;
  public static final String PHOTO_PATH_CUT_PHOTO = "PCM Cut Photo";
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pcm.big.camera.photo.editor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "r023BigCameraBigPhoto";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0.1";
  public static final String ADS_FAN_BANNER_ID = "";
  public static final String ADS_FAN_INTERSTITIAL_ID = "";
  public static final String ADS_FAN_NATIVE_ID = "";
  public static final String ADS_ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
  public static final String ADS_ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
  public static final String ADS_ADMOB_REWARDED_VIDEO_ID = "YOUR_ADMOB_REWARDED_VIDEO_ID";
  public static final String ADS_ADMOB_NATIVE_ID = "";
  public static final String PCM_ONLINE_URL = "https://notices.example/online/PCMOnline.json";
}
