/*
 * Single-method callback that receives a URL string for a clicked item.
 */
package com.miroria.simownerinformation.moreapps;

public interface SCItemClickListener {
    void onSCItemClick(String gosUrl);
}
