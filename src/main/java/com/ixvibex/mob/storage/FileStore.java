/*
 * Saves single objects as Java-serialized files in a given folder and reads them back. write first
 * serializes the whole object into memory, so if serialization fails it returns before any file is
 * opened and an existing file is left as it was. read returns null both when the file is absent
 * and when reading or deserializing fails. Both public methods are synchronized on the instance,
 * so reads and writes through one FileStore never overlap.
 */
package com.ixvibex.mob.storage;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileStore {
    private String cachePath;
    private String filesPath;

    public FileStore(Context context) {
        // The app context's cache and files directory paths are taken once, when the store is
        // built.
        cachePath = context.getCacheDir().getAbsolutePath();
        filesPath = context.getFilesDir().getAbsolutePath();
    }

    private Object readFile(File path) {
        Object data = null;
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            ois = new ObjectInputStream(new BufferedInputStream(fis));
            data = ois.readObject();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closing the object stream also closes the buffered and file streams under it. The
            // file stream is closed directly only when the object stream was never created, for
            // example when reading the stream header fails.
            if (ois != null) {
                try {
                    ois.close();
                } catch (Exception ex) {
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ex) {
                }
            }
        }
        return data;
    }

    /**
     * Returns null if the object cannot be serialized.
     */
    private byte[] serialize(Object data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(data);
            objectOutputStream.flush();
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }

    private void writeFile(String path, String name, Object data) {
        byte[] bytes = serialize(data);
        if (bytes == null) {
            return;
        }
        BufferedOutputStream bos = null;
        try {
            // The file is created or truncated only here, after serialization has already
            // succeeded.
            File file = new File(path + File.separator + name);
            bos = new BufferedOutputStream(new FileOutputStream(file), 8 * 1024);
            bos.write(bytes);
            bos.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ex) {
                }
            }
        }
    }

    public synchronized Object read(String folder, String name) {
        // Joins folder and name with the platform separator, the same way writeFile builds its
        // path, so read finds the file that write stored.
        String filename = folder + File.separator + name;
        File file = new File(filename);
        if (file.exists()) {
            return readFile(file);
        }
        return null;
    }

    public synchronized void write(String folder, String name, Object data) {
        writeFile(folder, name, data);
    }

}
