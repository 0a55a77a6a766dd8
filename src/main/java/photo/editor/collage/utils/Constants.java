/*
 * Groups the ad source types that each ad slot can take.
 */
package photo.editor.collage.utils;

public class Constants {

    public static class PCMOnlineConstants {

        public enum AdType {
            Default, AdMob, FAN, Custom, Unset, Banned
        }
    }
}
