/*
 * Checks that the started app registers itself as the singleton and that its background load reads
 * the document at pcm.online.url, marking success and the version. It then checks that a restart
 * against an unreachable address reports failure and resets the version to -1.
 */
package photo.editor.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PCMBaseApplicationTest {

    // Robolectric creates the app before each test, so the address is set before the class runs.
    @BeforeClass
    public static void serveDocument() throws Exception {
        File file = File.createTempFile("PCMOnline", ".json");
        file.deleteOnExit();
        // The single-quoted keys rely on the lenient JSON parser; the version is given as the
        // string '7', which the test expects to come out as the number 7.
        Files.writeString(file.toPath(), "{'abcPCMVersion':'7','mainAdType':'fan'}");
        System.setProperty("pcm.online.url", file.toURI().toString());
    }

    @AfterClass
    public static void clearAddress() {
        System.clearProperty("pcm.online.url");
    }

    /**
     * Waits up to ten seconds on each live thread named PCMOnline; if the load has already
     * finished, no such thread exists and it returns at once.
     */
    static void awaitLoad() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("PCMOnline")) {
                thread.join(10000);
            }
        }
    }

    @Test
    public void startLoadsTheDocumentAtTheSetAddress() throws Exception {
        PCMBaseApplication app = PCMBaseApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());

        awaitLoad();
        assertTrue(app.getPCMOnlineObject().isLoadPCMOnlineSuccessful());
        assertEquals(7, (int) app.getPCMOnlineObject().abcPCMVersion);

        // Port 1 on the loopback host is expected to refuse the connection, so the load takes the
        // failure path.
        System.setProperty("pcm.online.url", "http://127.0.0.1:1/PCMOnline.json");
        // Calling onCreate again builds a fresh object and thread, so the earlier successful
        // result is replaced rather than updated.
        app.onCreate();
        awaitLoad();
        assertFalse(app.getPCMOnlineObject().isLoadPCMOnlineSuccessful());
        assertEquals(-1, (int) app.getPCMOnlineObject().abcPCMVersion);
    }
}
