/*
 * Sends SDK log messages both to a printer and, when the level passes a configured filter, to a
 * log file. The class initializer picks the file location once and builds one shared
 * FileLogWriter. A lazily created singleton wraps that writer in a LogWriter. The first message
 * after each new instance is preceded by a device-info and SDK-version header. release closes the
 * writer and drops the instance, so the next call builds a fresh instance and header over the same
 * FileLogWriter.
 */
package com.tencent.open.log;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.SdkUtils;

import java.io.File;

/**
 * 封装的Logger类，记录错误和异常，输出到文件
 */
public class SdkLogger {

    /**
     * 获取记录日志文件保存路径
     *
     * @return 日志保存的文件路径
     */
    protected static File getLogFile() {
        String logFileName = LogConfig.fileName;
        //优选SD卡空间
        boolean isSdcardVisible = false;
        // Any failure while probing storage leaves the flag false, so the log goes to the app data
        // directory instead.
        try {
            LogUtility.StorageStatus storageStatus = LogUtility.StorageProbe.getStorageStatus();
            if (storageStatus != null) {
                long count = storageStatus.getFreeSpace();
                // Free space must be strictly greater than the threshold; equal space counts as
                // too little.
                isSdcardVisible = count > LogConfig.storageThreshold;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isSdcardVisible ? new File(Environment.getExternalStorageDirectory(), logFileName) : new File(SdkUtils.getAppDataDir(), logFileName);
    }

    protected static final FileLogWriter fileLogWriter;

    private static boolean needVersionHeader;

    protected LogWriter logWriter;

    public static volatile SdkLogger instance;

    static {
        // 全局变量初始化
        int logSize = LogConfig.logSize;
        long expireTime = LogConfig.expireTime;
        // This runs only once per class load, so the chosen location stays fixed even if storage
        // changes later.
        final File logFile = getLogFile();
        fileLogWriter = new FileLogWriter(logFile, logSize, LogConfig.bufferSize, LogConfig.flushInterval, LogConfig.cacheSize,
                LogConfig.maxRecords, 10, LogConfig.queueSize, expireTime);
    }

    private SdkLogger() {
        logWriter = new LogWriter(fileLogWriter);
    }

    public static SdkLogger getInstance() {
        // Double-checked locking; the volatile field makes a fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (SdkLogger.class) {
                if (instance == null) {
                    instance = new SdkLogger();
                    // Every new instance, including one created after release, re-arms the header.
                    needVersionHeader = true;
                }
            }
        }
        return instance;
    }

    protected void log(int level, String tag, String msg, Throwable tr) {
        // 首次记录时先写入设备信息和SDK版本
        if (needVersionHeader) {
            String deviceInfo = SdkUtils.getDeviceInfo();
            // With empty device info no header is written and the flag stays true, so the next
            // call tries again.
            if (!TextUtils.isEmpty(deviceInfo)) {
                String versionMsg = deviceInfo + " SDK_VERSION:3.3.3.lite";
                LogWriter headerWriter = logWriter;
                if (null == headerWriter) {
                    // A closed logger returns here, so the current message is neither printed nor
                    // written.
                    return;
                }
                // The header uses level 32 and is written directly, so it skips the level filter.
                LogPrinter.instance.print(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", versionMsg, null);
                headerWriter.write(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", versionMsg, null);
                needVersionHeader = false;
            }
        }
        // Every message reaches the printer; only the file write below depends on
        // LogConfig.logLevel.
        LogPrinter.instance.print(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr);
        if (LogUtility.LevelFilter.isLoggable(LogConfig.logLevel, level)) {
            LogWriter writer = logWriter;
            if (null == writer) {
                return;
            }
            writer.write(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr);
        }
    }

    /**
     * Flushing first pushes buffered records out before the writer is closed; nulling it makes
     * later log calls return early.
     */
    protected void close() {
        if (logWriter != null) {
            logWriter.flush();
            logWriter.close();
            logWriter = null;
        }
    }

    /**
     * The public helpers map to levels 1, 2, 4, 8 and 16.
     */
    public static final void verbose(String tag, String msg) {
        SdkLogger.getInstance().log(1, tag, msg, null);
    }

    public static final void debug(String tag, String msg) {
        SdkLogger.getInstance().log(2, tag, msg, null);
    }

    public static final void debug(String tag, String msg, Throwable tr) {
        SdkLogger.getInstance().log(2, tag, msg, tr);
    }

    public static final void info(String tag, String msg) {
        SdkLogger.getInstance().log(4, tag, msg, null);
    }

    public static final void warn(String tag, String msg) {
        SdkLogger.getInstance().log(8, tag, msg, null);
    }

    public static final void error(String tag, String msg, Throwable tr) {
        SdkLogger.getInstance().log(16, tag, msg, tr);
    }

    public static final void errorLevel(String tag, String msg) {
        SdkLogger.getInstance().log(16, tag, msg, null);
    }

    public static void release() {
        synchronized (SdkLogger.class) {
            // getInstance creates an instance if none exists, so release on an unused logger
            // builds one only to close it.
            SdkLogger.getInstance().close();
            if (instance != null) {
                instance = null;
            }
        }
    }
}
