// Stand-in for the ad SDK (no registry serves it, and there is no ad server here):
// what both kinds of ad are, so that a listener can tell which ad a callback is about.
package com.google.ads;

public interface Ad
{
}
