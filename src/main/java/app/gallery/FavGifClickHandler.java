/*
 * Handles taps on favorite GIFs for FavGifsFragment, both from the adapter and as the AppUtils
 * callback. A tap either opens the details screen at once or, for a locked item of reward type 1,
 * asks AppUtils for a rewarded prompt tagged "reward". The "reward" result may first record the
 * item in AppConfig.recentGifs, then opens the same position.
 */
package app.gallery;

import android.os.Build;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import model.RecentItem;

public final class FavGifClickHandler implements ItemClickListener, ItemClickListener2 {
    public final FavGifsFragment fragment;

    public FavGifClickHandler(FavGifsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int pos) {
        FavGifsFragment fragment = this.fragment;
        // Id and name are kept on the fragment because onItemClick(int, String) receives only the position.
        fragment.rewardType = fragment.favGifs.get(pos).type;
        fragment.gifId = fragment.favGifs.get(pos).id;
        fragment.gifName = fragment.favGifs.get(pos).url;
        boolean unlocked = AppUtils.isUnlocked(fragment.gifId, fragment.gifName);
        // Locked items need a rewarded ad before they open
        if (fragment.rewardType != 1 || unlocked) {
            FavGifsFragment.openDetails(fragment, pos);
        } else {
            fragment.adManager.showRewardPrompt(pos, "reward");
        }
    }

    @Override
    public final void onItemClick(int pos, String type) {
        if (type.equals("reward")) {
            FavGifsFragment fragment = this.fragment;
            if (AppConfig.pageLoadFlag) {
                AppConfig.recentGifs.add(new RecentItem(fragment.gifId, fragment.gifName));
            }
            FavGifsFragment.openDetails(fragment, pos);
        }
    }

    @Override
    public final void onStart() {
        if (Build.VERSION.SDK_INT >= 24) {
            this.fragment.getActivity().isInMultiWindowMode();
        }
    }
}
