/*
 * Callers receive onItemClick with the same code and placement that they passed in.
 */
package listener;

/** Result of an ad flow (interstitial or rewarded): the request code and placement it was shown for. */
public interface ItemClickListener {
    void onStart();

    void onItemClick(int requestCode, String placement);
}
