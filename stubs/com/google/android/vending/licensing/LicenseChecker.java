// Stand-in for the Google Play licensing server (the Licence Verification Library's checker), which
// cannot be reached here. It always refuses: every check answers dontAllow(NOT_LICENSED). Nothing
// makes it allow; only a test's own call to refuseNextWithRetry() makes the next refusal RETRY.
package com.google.android.vending.licensing;

import unnamed.ResultCallback;

public final class LicenseChecker
{
    public static final int NOT_LICENSED = 561;
    public static final int RETRY = 291;

    private static int nextReason = NOT_LICENSED;

    public void checkAccess(ResultCallback callback)
    {
        int reason = nextReason;
        nextReason = NOT_LICENSED;
        callback.dontAllow(reason);
    }

    /** For tests only: the next check refuses with RETRY instead of NOT_LICENSED. */
    public static void refuseNextWithRetry()
    {
        nextReason = RETRY;
    }
}
