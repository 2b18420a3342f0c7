/* Stand-in for the QQ open SDK's LogWriter: formats SDK log records as lines for a FileLogWriter.
 * After close it writes nothing more; the file writer stays usable by other writers. */
package com.tencent.open.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogWriter {
    private final FileLogWriter fileLogWriter;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private volatile boolean closed;

    public LogWriter(FileLogWriter fileLogWriter) {
        this.fileLogWriter = fileLogWriter;
    }

    public void write(int level, Thread thread, long time, String tag, String msg, Throwable tr) {
        if (closed) return;
        StringBuilder line = new StringBuilder();
        synchronized (timeFormat) {
            line.append(timeFormat.format(new Date(time)));
        }
        line.append(' ').append(level).append(" [").append(thread.getName()).append("] ")
                .append(tag).append(": ").append(msg).append('\n');
        if (tr != null) line.append(Log.getStackTraceString(tr)).append('\n');
        fileLogWriter.append(line.toString());
    }

    public void flush() {
        fileLogWriter.flush();
    }

    public void close() {
        closed = true;
        fileLogWriter.flush();
    }
}
