// Stand-in for AppLovin MAX's MaxAd (not served here): a type only; no ad is ever loaded.
package com.applovin.mediation;

public interface MaxAd {
}
