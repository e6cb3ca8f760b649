package downloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Multi-part downloader: a download is registered with {@link #download} and run with
 * {@link #start}; the file's length is learnt from a one-byte Range request, then each of threadCount
 * parts is fetched with a Range request into its place in the file. Keyed by URL.
 */
public class DownloadManager {

    private static DownloadManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final Map<String, Task> tasks = new ConcurrentHashMap<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void download(int threadCount, String url, String filePath, String fileName, DownloadListener listener) {
        tasks.put(url, new Task(Math.max(1, threadCount), url, new File(filePath, fileName), listener));
    }

    public void start(String url) {
        Task task = tasks.get(url);
        if (task != null && !task.running) {
            task.running = true;
            task.stopped = false;
            executor.execute(task::run);
        }
    }

    /** Stops the download; the parts written so far stay in the file. */
    public void cancelDownload(String url) {
        Task task = tasks.get(url);
        if (task != null) {
            task.stop(false);
        }
    }

    /** Stops the download and forgets it. */
    public void removeDownload(String url) {
        Task task = tasks.remove(url);
        if (task != null) {
            task.stop(true);
        }
    }

    private class Task {
        final int threadCount;
        final String url;
        final File file;
        final DownloadListener listener;
        final AtomicLong downloaded = new AtomicLong();
        volatile boolean running;
        volatile boolean stopped;
        volatile boolean removed;

        Task(int threadCount, String url, File file, DownloadListener listener) {
            this.threadCount = threadCount;
            this.url = url;
            this.file = file;
            this.listener = listener;
        }

        void stop(boolean remove) {
            removed = remove;
            stopped = true;
        }

        void run() {
            long total;
            // The first byte is asked for: a 206 names the whole length in Content-Range, a server
            // that ignores ranges names it in Content-Length.
            try (Response probe = client.newCall(new Request.Builder().url(url)
                    .header("Accept-Encoding", "identity").header("Range", "bytes=0-0").build()).execute()) {
                if (probe.code() == 206) {
                    String range = probe.header("Content-Range");
                    total = range == null ? -1 : parseLength(range.substring(range.lastIndexOf('/') + 1));
                } else {
                    total = probe.isSuccessful() ? parseLength(probe.header("Content-Length")) : -1;
                }
            } catch (IOException | IllegalArgumentException e) {
                total = -1;
            }
            if (total <= 0) {
                running = false;
                listener.onPause();
                return;
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(total);
            } catch (IOException e) {
                running = false;
                listener.onPause();
                return;
            }
            downloaded.set(0);
            int parts = (int) Math.min(threadCount, total);
            long partSize = total / parts;
            AtomicInteger left = new AtomicInteger(parts);
            boolean[] failed = new boolean[1];
            for (int i = 0; i < parts; i++) {
                long from = i * partSize;
                long to = i == parts - 1 ? total - 1 : from + partSize - 1;
                final long totalSize = total;
                executor.execute(() -> {
                    if (!fetchPart(from, to, totalSize)) {
                        failed[0] = true;
                    }
                    if (left.decrementAndGet() == 0) {
                        finish(failed[0]);
                    }
                });
            }
        }

        private boolean fetchPart(long from, long to, long total) {
            Request request = new Request.Builder().url(url)
                    .header("Accept-Encoding", "identity")
                    .header("Range", "bytes=" + from + "-" + to)
                    .build();
            try (Response response = client.newCall(request).execute();
                 RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                ResponseBody body = response.body();
                if (response.code() != 206 || body == null) {
                    return false;
                }
                out.seek(from);
                InputStream in = body.byteStream();
                byte[] buffer = new byte[8 * 1024];
                int len;
                while (!stopped && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    listener.onProgress(downloaded.addAndGet(len), total);
                }
                return !stopped;
            } catch (IOException e) {
                return false;
            }
        }

        private void finish(boolean failed) {
            running = false;
            if (stopped) {
                if (removed) {
                    listener.onCancel();
                } else {
                    listener.onPause();
                }
            } else if (failed) {
                listener.onPause();
            } else {
                listener.onFinished();
            }
        }

        private long parseLength(String value) {
            try {
                return value == null ? -1 : Long.parseLong(value);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }
}
