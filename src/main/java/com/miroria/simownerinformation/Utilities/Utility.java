/*
 * Static shared values: an app name read from Glob and a counter starting at zero.
 */
package com.miroria.simownerinformation.Utilities;

import com.miroria.simownerinformation.Activity.Glob;

public class Utility {

    public static String APPNAME = Glob.app_name;

    public static  int ratecnt = 0 ;

}
