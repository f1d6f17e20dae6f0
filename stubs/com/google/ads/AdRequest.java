// Stand-in for the ad SDK: a request for an ad, and why one could not be had.
package com.google.ads;

public class AdRequest
{
    public enum ErrorCode
    {
        NO_FILL
    }
}
