// Stand-in for AppLovin MAX's MaxError (not served here): an error that carries nothing.
package com.applovin.mediation;

public interface MaxError {
}
