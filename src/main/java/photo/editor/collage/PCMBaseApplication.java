/*
 * Registers the running app as a static singleton. At each start it creates a fresh
 * PCMOnlineObject and fills it on a background thread named PCMOnline from the document at a
 * configurable address. The loader passes the text with true or, on any failure, an empty string
 * with false.
 */
package photo.editor.collage;

import android.app.Application;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import photo.editor.collage.objects.PCMOnlineObject;

public class PCMBaseApplication extends Application {

    private static PCMBaseApplication instance;

    private PCMOnlineObject pcmOnlineObject;

    public static PCMBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        pcmOnlineObject = new PCMOnlineObject();
        // Android refuses network on the main thread.
        new Thread(this::loadPCMOnline, "PCMOnline").start();
    }

    private void loadPCMOnline() {
        // The system property pcm.online.url points the app at another address.
        String url = System.getProperty("pcm.online.url", BuildConfig.PCM_ONLINE_URL);
        try (InputStream in = new URL(url).openStream()) {
            pcmOnlineObject.loadDataFromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), true);
        } catch (Exception e) {
            // Also reached when the first load call itself throws, so the object is then loaded a
            // second time as failed.
            pcmOnlineObject.loadDataFromJson("", false);
        }
    }

    public PCMOnlineObject getPCMOnlineObject() {
        return pcmOnlineObject;
    }
}
