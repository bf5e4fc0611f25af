/*
 * Holds app-wide string constants; WebviewActivity loads privacy_link.
 */
package com.miroria.simownerinformation.Activity;

public class Glob
{
  public static String app_name = "Sim Owner Information";
  public static String privacy_link = "http://privacy-policy.example/";
  
}
