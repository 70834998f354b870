package com.taptap.sdk;

/** Stand-in for the TapTap login SDK's login error. */
public class AccountGlobalError extends Exception {
}
