/* Stand-in for the QQ open SDK's FileLogWriter: buffers log lines and appends them to the log file
 * when enough lines or characters are waiting or the flush interval has passed. A file grown past
 * its size limit is rolled over to name.1, name.2 ... (the oldest beyond the kept count deleted);
 * rolled files older than the expiry time are deleted when the writer starts. */
package com.tencent.open.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

public class FileLogWriter {
    private final File file;
    private final int maxFileSize;
    private final int bufferSize;
    private final long flushInterval;
    private final int writerBufferSize;
    private final int maxRecords;
    private final int keptFiles;
    private final int queueSize;
    private final Deque<String> pending = new ArrayDeque<>();
    private int pendingChars;
    private long lastFlush = System.currentTimeMillis();

    public FileLogWriter(File file, int maxFileSize, int bufferSize, long flushInterval, int writerBufferSize,
                         int maxRecords, int keptFiles, int queueSize, long expireTime) {
        this.file = file;
        this.maxFileSize = maxFileSize;
        this.bufferSize = bufferSize;
        this.flushInterval = flushInterval;
        this.writerBufferSize = writerBufferSize;
        this.maxRecords = maxRecords;
        this.keptFiles = keptFiles;
        this.queueSize = queueSize;
        long now = System.currentTimeMillis();
        for (int i = 1; i <= keptFiles; i++) {
            File rolled = rolled(i);
            if (rolled.exists() && now - rolled.lastModified() > expireTime) rolled.delete();
        }
    }

    public synchronized void append(String line) {
        pending.addLast(line);
        pendingChars += line.length();
        while (pending.size() > queueSize) {
            pendingChars -= pending.removeFirst().length();
        }
        if (pending.size() >= maxRecords || pendingChars >= bufferSize
                || System.currentTimeMillis() - lastFlush >= flushInterval) {
            flush();
        }
    }

    public synchronized void flush() {
        lastFlush = System.currentTimeMillis();
        if (pending.isEmpty()) return;
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true), writerBufferSize)) {
            for (String line : pending) {
                writer.write(line);
            }
        } catch (IOException e) {
            return;
        }
        pending.clear();
        pendingChars = 0;
        if (file.length() > maxFileSize) rollOver();
    }

    private void rollOver() {
        rolled(keptFiles).delete();
        for (int i = keptFiles - 1; i >= 1; i--) {
            rolled(i).renameTo(rolled(i + 1));
        }
        file.renameTo(rolled(1));
    }

    private File rolled(int index) {
        return new File(file.getPath() + "." + index);
    }
}
