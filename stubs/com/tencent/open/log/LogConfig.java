/* Stand-in for the QQ open SDK's log settings, read by SdkLogger. */
package com.tencent.open.log;

public class LogConfig {
    public static final String fileName = "openSDK.log";
    /** Levels (bit flags) written to the file: debug 2, info 4, warn 8, error 16. */
    public static final int logLevel = 2 | 4 | 8 | 16;
    /** Free external space, in bytes, needed to keep the log there. */
    public static final long storageThreshold = 8L * 1024 * 1024;
    /** Size, in bytes, at which the log file is rolled over. */
    public static final int logSize = 1024 * 1024;
    /** Age, in milliseconds, after which rolled-over files are deleted. */
    public static final long expireTime = 7L * 24 * 60 * 60 * 1000;
    /** Buffered characters that cause a write. */
    public static final int bufferSize = 8 * 1024;
    /** Milliseconds after which buffered records are written anyway. */
    public static final long flushInterval = 10 * 1000L;
    /** Buffer size, in characters, of the file writer. */
    public static final int cacheSize = 4 * 1024;
    /** Buffered records that cause a write. */
    public static final int maxRecords = 32;
    /** Records held at most while waiting; older ones are dropped. */
    public static final int queueSize = 1000;
}
