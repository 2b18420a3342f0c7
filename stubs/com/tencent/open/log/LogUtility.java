/* Stand-in for the QQ open SDK's LogUtility: external storage probe and level filter of the SDK
 * log. */
package com.tencent.open.log;

import android.os.Environment;
import android.os.StatFs;

public class LogUtility {

    public static class StorageStatus {
        private final long freeSpace;

        StorageStatus(long freeSpace) {
            this.freeSpace = freeSpace;
        }

        public long getFreeSpace() {
            return freeSpace;
        }
    }

    public static class StorageProbe {

        /** The external storage's free space, or null when it is not mounted. */
        public static StorageStatus getStorageStatus() {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return null;
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return new StorageStatus(stat.getAvailableBytes());
        }
    }

    public static class LevelFilter {

        /** Whether the level's bit is among the configured levels. */
        public static boolean isLoggable(int configuredLevels, int level) {
            return (configuredLevels & level) == level;
        }
    }
}
