// Stand-in for Geetest OneLogin's OneLoginHelper (carrier one-click sign-in service, not served here).
// Only the members the app calls (after an SMS code login, to close an auth page); the app starts no carrier login.
package com.geetest.onelogin;

public final class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /** Hides the auth page's loading state; there is no auth page here. */
    public void stopLoading() {
    }

    /** Closes the auth page; there is no auth page here. */
    public void dismissAuthActivity() {
    }
}
