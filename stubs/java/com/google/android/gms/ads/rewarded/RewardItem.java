// Stand-in for Google Mobile Ads' RewardItem (not served here): a type only; no reward is ever earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {

    int getAmount();

    String getType();
}
