package cache;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Glide's DiskLruCache (its members are private): entry files, a journal, LRU eviction. */
public final class DiskLruCache {
    public final File directory;
    public final long maxSize;
    public Writer journalWriter;
    /** journal lines that no longer describe a live entry */
    public int redundantOpCount;
    private long size;
    private final LinkedHashMap<String, Long> entries = new LinkedHashMap<>();

    /** Opens empty (an old journal is not read) and writes a fresh journal. */
    public DiskLruCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
        rebuildJournal();
    }

    /** Writes value to the entry's file; a replaced entry makes its old journal line redundant. */
    public synchronized void put(String key, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        Files.write(new File(directory, key).toPath(), bytes);
        Long old = entries.remove(key);
        if (old != null) {
            size -= old;
            redundantOpCount++;
        }
        entries.put(key, (long) bytes.length);
        size += bytes.length;
        journal("CLEAN " + key + " " + bytes.length);
    }

    public synchronized void trimToSize() throws IOException {
        while (size > maxSize) {
            String key = entries.keySet().iterator().next();
            size -= entries.remove(key);
            new File(directory, key).delete();
            redundantOpCount += 2;
            journal("REMOVE " + key);
        }
    }

    public synchronized boolean journalRebuildRequired() {
        return redundantOpCount >= 2000 && redundantOpCount >= entries.size();
    }

    /** Rewrites the journal with one CLEAN line per live entry. */
    public synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File journal = new File(directory, "journal");
        File tmp = new File(directory, "journal.tmp");
        try (Writer writer = new BufferedWriter(new FileWriter(tmp))) {
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        tmp.renameTo(journal);
        journalWriter = new BufferedWriter(new FileWriter(journal, true));
    }

    private void journal(String line) throws IOException {
        journalWriter.write(line + "\n");
        journalWriter.flush();
    }
}
