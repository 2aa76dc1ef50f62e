/*
 * Small helpers for reading files from the app's private files folder.
 */
package storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

public final class StorageUtils {
    /** The file in the app's files folder; null when missing. */
    public static File getFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        // A directory with that name also gives null.
        return file.isFile() ? file : null;
    }

    public static String readText(File file) {
        try (Scanner scanner = new Scanner(file, "UTF-8").useDelimiter("\\A")) {
            // The \A delimiter reads the whole file as one token; an empty file gives "", and a
            // file that cannot be opened gives null.
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return null;
        }
    }

    /** One word a line. */
    public static ArrayList<String> parseWords(String text) {
        ArrayList<String> words = new ArrayList<>();
        for (String line : text.split("\n")) {
            // trim also drops \r, so "a\r\n\n b \n" yields [a, b].
            if (!line.trim().isEmpty()) {
                words.add(line.trim());
            }
        }
        return words;
    }
}
