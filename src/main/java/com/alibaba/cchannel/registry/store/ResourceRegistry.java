/*
 * Holds the registry's resources in memory, keyed by resourceId and backed by one JSON file. The
 * single instance loads the whole file when it is first created. Each saveResource call decodes a
 * new resource, adds or replaces it in the map, and then rewrites the entire file from the map
 * while holding a lock.
 */
package com.alibaba.cchannel.registry.store;

import com.alibaba.cchannel.registry.metainfo.Resource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ResourceRegistry {

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built registry
     * to other threads.
     */
    private static volatile ResourceRegistry instance;
    private File file;
    /**
     * Changed only inside saveResource, while the lock is held.
     */
    private final Map<Integer, Resource> resources;
    private final Lock lock = new ReentrantLock();

    private ResourceRegistry(File file) {
        try {
            FileInputStream fileIs = new FileInputStream(file);
            InputStreamReader reader = new InputStreamReader(fileIs, Charset.forName("utf-8"));
            BufferedReader bufferedReader = new BufferedReader(reader);
            String jsonString = readAll(bufferedReader);
            bufferedReader.close();
            // An empty or whitespace-only file starts an empty registry instead of failing the
            // JSON parse.
            if (jsonString != null && jsonString.trim().length() > 0) {
                resources = ResourceCodec.parseResources(jsonString);
            } else {
                this.resources = new HashMap<Integer, Resource>();
            }
            this.file = file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The file must already exist. Only the first call's file is loaded; later calls return that
     * same instance whatever file they pass.
     */
    public static ResourceRegistry getInstance(File file) {
        if (file == null || !file.exists()) {
            throw new IllegalArgumentException("file not exist ");
        }

        if (instance == null) {
            synchronized (ResourceRegistry.class) {
                if (instance == null) {
                    instance = new ResourceRegistry(file);
                }
            }
        }

        return instance;
    }

    /**
     * Lines are joined with no separator. JSON parsing tolerates this because line breaks in JSON
     * are only whitespace between tokens.
     */
    private static String readAll(BufferedReader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        String ln = null;
        try {
            ln = reader.readLine();
            while (ln != null) {
                builder.append(ln);
                ln = reader.readLine();
            }
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        return builder.toString();
    }


    /**
     * 写入resource元数据
     *
     * @param resourceByte resourceByte
     * @return Resource
     */
    public Resource saveResource(byte[] resourceByte) {
        // Decoding happens before the lock is taken, so a malformed payload throws without
        // touching the map or the file.
        Resource resource = ResourceCodec.decodeResource(resourceByte);
        lock.lock();
        FileOutputStream fileOs = null;
        try {
            // The map is updated before the write, so it keeps the new entry even if writing then
            // throws. Opening with append set to false truncates the file, which is then rewritten
            // with every resource.
            resources.put(resource.getResourceId(), resource);
            fileOs = new FileOutputStream(file, false);
            String jsonString = ResourceCodec.encodeResources(resources);
            fileOs.write(jsonString.getBytes(Charset.forName("utf-8")));
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("file not found : ", e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            lock.unlock();
            if (fileOs != null) {
                try {
                    fileOs.close();
                } catch (IOException ignored) {
                }
            }
        }
        return resource;
    }
}
