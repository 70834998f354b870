package com.taptap.sdk;

/** Stand-in for the TapTap login SDK's region. */
public enum RegionType {
    CN
}
