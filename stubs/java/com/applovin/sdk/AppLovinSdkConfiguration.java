// Stand-in for AppLovin's AppLovinSdkConfiguration (not served here): a type only.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
