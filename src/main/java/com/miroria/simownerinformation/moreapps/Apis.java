/*
 * Process-wide static settings for the more-apps service: a host URL, identifier and key strings,
 * two empty link strings, and three shared mutable MoreHolder lists, each created once at class
 * load and never replaced in this class.
 */
package com.miroria.simownerinformation.moreapps;

import java.util.ArrayList;

public class Apis {

    /*API USE TO SHOW GETTING MORE APPS LINK*/
    public static String Host = "http://apps-service.example/diversity/service/app_link/";

    public static String GLOB_ID = "YOUR_GLOB_ID";

    public static String DEVICE_ID = "";

    public static String APIKEY = "YOUR_API_KEY";

    public static ArrayList<MoreHolder> apps_list = new ArrayList<MoreHolder>();

    public static String PRIVACY_POLICY = "";
    public static String MORE_APPS = "";

    public static ArrayList<MoreHolder> apps_trend = new ArrayList<MoreHolder>();
    public static ArrayList<MoreHolder> apps_like = new ArrayList<MoreHolder>();

}
