// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package app.cache;

import java.io.File;
import java.io.IOException;

import app.gesture.StateHolder;

public class DiskCache {
    public int valueCount;
    public File directory;

    public static void completeEdit(DiskCache cache, StateHolder editor, boolean success) throws IOException {
    }
}
