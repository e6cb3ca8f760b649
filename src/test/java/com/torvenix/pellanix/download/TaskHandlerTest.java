package com.torvenix.pellanix.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.download.DownloadCallback;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;
import com.torvenix.pellanix.download.bean.TaskEntity;
import com.torvenix.pellanix.download.bean.TaskHandler;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubserver.StubServer;

/** The app's download task (TaskHandler on DownloadAsyncTask) fetching packages the stand-in server serves. */
@RunWith(RobolectricTestRunner.class)
public class TaskHandlerTest {

    private static StubServer server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Before
    public void onWifi() {
        // The app opens its key-value store at start (SdkInitializer); the task reads its P2P config there.
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        // On a mobile network the task waits for wifi unless the user allowed mobile downloads.
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    static final class Recorder extends DownloadCallback<Object> {
        volatile boolean started;
        volatile boolean succeeded;
        volatile int failureCode;
        volatile long lastCurrent = -1;
        volatile long lastTotal = -1;

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        public void onProgress(long current, long total) {
            lastCurrent = current;
            lastTotal = total;
        }

        @Override
        public void onFailure(Call call, int code, Exception exception) {
            failureCode = code;
        }

        @Override
        public void onSuccess(Object bean) {
            succeeded = true;
        }

        boolean ended() {
            return succeeded || failureCode != 0;
        }
    }

    private static Recorder run(TaskEntity entity) throws InterruptedException {
        Recorder recorder = new Recorder();
        new TaskHandler(new OkHttpClient(), entity, recorder).download();
        long until = System.currentTimeMillis() + 20000;
        while (!recorder.ended() && System.currentTimeMillis() < until) {
            // onPostExecute and the progress updates come through the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return recorder;
    }

    private TaskEntity entity(String url, String fileName) throws Exception {
        return new TaskEntity.Builder()
                .url(url)
                .filePath(folder.newFolder().getPath() + "/")
                .fileName(fileName)
                .build();
    }

    @Test
    public void twoPackagesDownloadWhole() throws Exception {
        for (int id : new int[] {1, 3}) {
            String url = server.baseUrl() + "static/apk/game-" + id + ".apk";
            byte[] whole;
            try (InputStream in = new URL(url).openStream()) {
                whole = in.readAllBytes();
            }
            TaskEntity entity = entity(url, "game-" + id + ".apk");
            Recorder recorder = run(entity);
            assertTrue(recorder.started);
            assertTrue("code " + recorder.failureCode, recorder.succeeded);
            assertEquals(5, entity.getTaskStatus());
            assertEquals(whole.length, entity.getTotalSize());
            assertArrayEquals(whole, Files.readAllBytes(new File(entity.getFilePath() + entity.getFileName()).toPath()));
        }
    }

    /** A server of our own that ignores Range: it answers 200 with the whole file, of known length or chunked. */
    private static HttpServer plainServer(byte[] whole, boolean chunked) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, chunked ? 0 : whole.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(whole);
            }
        });
        http.start();
        return http;
    }

    private static byte[] package1() throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "static/apk/game-1.apk").openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aResumeFromAServerIgnoringTheRangeKeepsTheWholeFile() throws Exception {
        byte[] whole = package1();
        HttpServer http = plainServer(whole, false);
        try {
            TaskEntity entity = entity("http://127.0.0.1:" + http.getAddress().getPort() + "/game-1.apk", "game-1.apk");
            File file = new File(entity.getFilePath() + entity.getFileName());
            Files.write(file.toPath(), Arrays.copyOf(whole, 100));
            Recorder recorder = run(entity);
            assertTrue("code " + recorder.failureCode, recorder.succeeded);
            assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void aPackageOfUnknownLengthDownloads() throws Exception {
        byte[] whole = package1();
        HttpServer http = plainServer(whole, true);
        try {
            TaskEntity entity = entity("http://127.0.0.1:" + http.getAddress().getPort() + "/game-1.apk", "game-1.apk");
            Recorder recorder = run(entity);
            assertTrue("code " + recorder.failureCode, recorder.succeeded);
            assertEquals(whole.length, entity.getTotalSize());
            assertArrayEquals(whole, Files.readAllBytes(new File(entity.getFilePath() + entity.getFileName()).toPath()));
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void aMissingPackageFailsWithTheServerAnswer() throws Exception {
        TaskEntity entity = entity(server.baseUrl() + "static/none/game-9.apk", "game-9.apk");
        Recorder recorder = run(entity);
        assertEquals(302, recorder.failureCode);
        assertEquals(3, entity.getTaskStatus());
    }

    @Test
    public void aFileNameOutsideTheFolderIsRefused() throws Exception {
        TaskEntity entity = entity(server.baseUrl() + "static/apk/game-1.apk", "../escape.apk");
        Recorder recorder = run(entity);
        assertEquals(304, recorder.failureCode);
        assertEquals(3, entity.getTaskStatus());
    }
}
