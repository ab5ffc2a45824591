package app.callback;

/** Marks the object that ApiTask mode 4 (the rating call) reports to; see MultiRoleCallback kinds 2 and 4. */
public interface TaskCallback {
}
