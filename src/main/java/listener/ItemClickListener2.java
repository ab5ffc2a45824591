/*
 * MultiRoleCallback implements this and routes the position according to its kind.
 */
package listener;

/** Tap on an adapter cell. */
public interface ItemClickListener2 {
    void onItemClick(int position);
}
