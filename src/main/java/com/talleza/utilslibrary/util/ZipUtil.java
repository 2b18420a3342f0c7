/*
 * Extracts every entry of a zip archive into targetDir, streaming from a ZipInputStream. Directory
 * entries become directories, file entries are written after creating any missing parents, and
 * entries whose canonical path falls outside targetDir are skipped.
 */
package com.talleza.utilslibrary.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {
    public static void unzip(String zipFile, String targetDir) throws Exception {
        int BUFFER = 1024;
        String strEntry; //保存每个zip的条目名称

        FileInputStream fis = new FileInputStream(zipFile);
        ZipInputStream zis = new ZipInputStream(fis);
        ZipEntry entry; //每个zip条目的实例
        // 目标目录的规范路径，用于跳过解压到目录之外的条目
        String targetPath = new File(targetDir).getCanonicalPath() + File.separator;


        while ((entry = zis.getNextEntry()) != null) {

            int count;
            byte data[] = new byte[BUFFER];
            strEntry = entry.getName();


            if (entry.isDirectory()) {
                // Directory names end with a slash; dropping it, "a/b/" becomes targetDir/a/b.
                strEntry = strEntry.substring(0, strEntry.length() - 1);
                File entryDir = new File(targetDir + File.separator + strEntry);
                // An entry such as "../x" resolves outside targetPath and is skipped.
                if (!entryDir.getCanonicalPath().startsWith(targetPath)) {
                    continue;
                }
                entryDir.mkdirs();
                continue;
            }


            Log.e("ZIP", targetDir+File.separator + strEntry);
            File entryFile= new File(targetDir+File.separator + strEntry);
            if (!entryFile.getCanonicalPath().startsWith(targetPath)) {
                continue;
            }

            if(!entryFile.exists()){
                Log.e("ZIP", "Create the file:" + targetDir+File.separator+strEntry);
                // Parents are created first since file entries may arrive without their directory
                // entries.
                entryFile.getParentFile().mkdirs();
                entryFile.createNewFile();
            }


            // Existing files are overwritten; read returns -1 at the end of the current entry, not
            // of the archive.
            FileOutputStream fos = new FileOutputStream(entryFile);
            while ((count = zis.read(data)) != -1) {
                fos.write(data, 0, count);
                fos.flush();
            }
            fos.close();
        }

        zis.close();
    }
}
