package com.miroria.simownerinformation.Utilities;

public class Utility {

    /**
     * Static, so the whole process shares one value, which goes back to 0 each time the process
     * restarts.
     */
    public static  int ratecnt = 0 ;

}
