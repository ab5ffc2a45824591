package listener;

/** A LoadCallback whose ContentLoadTask parses GIFs. */
public interface ResultsListener extends LoadCallback {
}
