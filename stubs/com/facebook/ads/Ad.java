/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), whose served build loads its
 * implementation as a dex at run time: no ad service is reached. Only the members this app calls.
 */
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which has destroy.
 */
public interface Ad {
}
