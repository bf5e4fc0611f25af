package com.miroria.simownerinformation.moreapps;

/**
 * One entry of the lists in Apis. Nothing reads its members yet.
 */
public class MoreHolder {
}
