/*
 * trimToSize, journalRebuildRequired and rebuildJournal share journalWriter and redundantOpCount;
 * a rebuild replaces the writer with a new one on the rewritten file.
 */
package diskcache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stream.SinkBuffer;

/**
 * Entries are the files of its folder, kept under maxSize bytes. The journal logs each removal and
 * is rewritten with the live entries once it holds as many removals as there are entries.
 */
public class DiskCache {
    private final File directory;
    private final File journal;
    private final long maxSize;
    public boolean initialized, closed, trimFailed, rebuildFailed;
    public int redundantOpCount;
    public SinkBuffer journalWriter;

    public DiskCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
        journal = new File(directory, "journal");
        // Append mode keeps the records from earlier sessions.
        journalWriter = new SinkBuffer(new FileOutputStream(journal, true));
        initialized = true;
    }

    public synchronized void close() throws IOException {
        closed = true;
        journalWriter.close();
    }

    private File[] entries() {
        // Both journal and journal.tmp are skipped, so neither counts toward the size or gets
        // trimmed.
        return directory.listFiles((dir, name) -> !name.startsWith("journal"));
    }

    public void trimToSize() throws IOException {
        long size = 0;
        File[] files = entries();
        for (File file : files) {
            size += file.length();
        }
        // Deletes in listFiles order, which is unsorted. Files of 60, 50 and 30 bytes listed in
        // that order total 140; with maxSize 100, deleting the 60 leaves 80, and the loop stops.
        for (int i = 0; size > maxSize; i++) {
            size -= files[i].length();
            files[i].delete();
            journalWriter.write(("REMOVE " + files[i].getName() + "\n").getBytes());
            // Flushed after each line so that every removal reaches the journal file at once.
            journalWriter.flush();
            redundantOpCount++;
        }
    }

    public boolean journalRebuildRequired() {
        // Three removals with two live entries require a rebuild; with no removals there is never
        // a rebuild, even in an empty folder.
        return redundantOpCount > 0 && redundantOpCount >= entries().length;
    }

    public void rebuildJournal() throws IOException {
        // Closed first so that its buffered bytes are written before the file is replaced.
        journalWriter.close();
        File tmp = new File(directory, "journal.tmp");
        try (SinkBuffer writer = new SinkBuffer(new FileOutputStream(tmp))) {
            for (File file : entries()) {
                writer.write(("CLEAN " + file.getName() + "\n").getBytes());
            }
        }
        // Writing journal.tmp first leaves the old journal whole until the finished file replaces
        // it.
        tmp.renameTo(journal);
        journalWriter = new SinkBuffer(new FileOutputStream(journal, true));
    }
}
