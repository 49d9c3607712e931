// Stand-in for Geetest OneLogin's OneLoginHelper (carrier one-click sign-in service, not served here).
// Only the members the app calls; this build has no carrier login, so it reports one-click login unavailable
// and the app uses its SMS code login instead.
package com.geetest.onelogin;

public final class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /** Whether carrier one-click login can be offered on this device: never, with this stand-in. */
    public boolean isAvailable() {
        return false;
    }

    /** Hides the auth page's loading state; there is no auth page here. */
    public void stopLoading() {
    }

    /** Closes the auth page; there is no auth page here. */
    public void dismissAuthActivity() {
    }
}
