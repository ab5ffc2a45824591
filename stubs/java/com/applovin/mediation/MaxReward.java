// Stand-in for AppLovin MAX's MaxReward (not served here): a type only; no reward is ever given.
package com.applovin.mediation;

public interface MaxReward {
}
