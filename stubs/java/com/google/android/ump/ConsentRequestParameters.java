// Stand-in for UMP's ConsentRequestParameters (not served here): parameters that nothing reads.
package com.google.android.ump;

public final class ConsentRequestParameters {

    public static final class Builder {

        /**
         * The flag is dropped and never stored, so build yields empty parameters, unlike UMP,
         * whose parameters carry the under-age tag into the consent request.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
