package listener;

/** A LoadCallback whose ContentLoadTask parses wallpapers. */
public interface LoadCallback2 extends LoadCallback {
}
