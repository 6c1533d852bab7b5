/*
 * All four methods have empty bodies, so every logging call does nothing.
 */
package com.ixvibex.mob;

public class Logger
{
  public static void verbose(String tag, String message) {}
  
  public static void debug(String tag, String message) {}
  
  public static void info(String tag, String message) {}
  
  public static void warn(String tag, String message) {}
}
