// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package app.cache;

import java.io.File;

public class CacheEntry {
    public boolean readable;
    public Object currentEditor;
    public File[] dirtyFiles;
}
