package downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import stubserver.StubServer;

/** The multi-part downloader against the stand-in server's package files. */
public class DownloadManagerTest {

    private static StubServer server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    static final class Recorder implements DownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        volatile String end;
        volatile long lastDownloaded;
        volatile long lastTotal;

        @Override
        public void onProgress(long downloadedSize, long totalSize) {
            lastDownloaded = downloadedSize;
            lastTotal = totalSize;
        }

        @Override
        public void onPause() {
            end = "pause";
            done.countDown();
        }

        @Override
        public void onCancel() {
            end = "cancel";
            done.countDown();
        }

        @Override
        public void onFinished() {
            end = "finished";
            done.countDown();
        }
    }

    @Test
    public void partsTogetherMakeTheWholeFile() throws Exception {
        String url = server.baseUrl() + "static/apk/game-4.apk";
        byte[] whole;
        try (InputStream in = new URL(url).openStream()) {
            whole = in.readAllBytes();
        }
        File dir = folder.newFolder("download");
        Recorder recorder = new Recorder();
        DownloadManager manager = DownloadManager.getInstance();
        manager.download(4, url, dir.getPath(), "game-4.apk", recorder);
        manager.start(url);
        assertTrue(recorder.done.await(20, TimeUnit.SECONDS));
        assertEquals("finished", recorder.end);
        assertEquals(whole.length, recorder.lastTotal);
        assertEquals(whole.length, recorder.lastDownloaded);
        assertArrayEquals(whole, Files.readAllBytes(new File(dir, "game-4.apk").toPath()));
    }

    @Test
    public void aLongerOldFileIsReplacedWhole() throws Exception {
        String url = server.baseUrl() + "static/apk/game-4.apk";
        byte[] whole;
        try (InputStream in = new URL(url).openStream()) {
            whole = in.readAllBytes();
        }
        File dir = folder.newFolder("again");
        Files.write(new File(dir, "game-4.apk").toPath(), new byte[whole.length + 100]);
        Recorder recorder = new Recorder();
        DownloadManager manager = DownloadManager.getInstance();
        manager.download(4, url, dir.getPath(), "game-4.apk", recorder);
        manager.start(url);
        assertTrue(recorder.done.await(20, TimeUnit.SECONDS));
        assertEquals("finished", recorder.end);
        assertArrayEquals(whole, Files.readAllBytes(new File(dir, "game-4.apk").toPath()));
    }

    @Test
    public void aMissingFileEndsInPause() throws IOException, InterruptedException {
        String url = server.baseUrl() + "static/none/game-4.apk";
        Recorder recorder = new Recorder();
        DownloadManager manager = DownloadManager.getInstance();
        manager.download(2, url, folder.newFolder("missing").getPath(), "x.apk", recorder);
        manager.start(url);
        assertTrue(recorder.done.await(20, TimeUnit.SECONDS));
        assertEquals("pause", recorder.end);
    }
}
