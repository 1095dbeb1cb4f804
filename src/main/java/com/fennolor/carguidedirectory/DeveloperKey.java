package com.fennolor.carguidedirectory;

/**
 * Constants class that stores the DEVELOPER KEY.
 */
public class DeveloperKey {
  /*
   * Set the value of this constant to the Android Key obtained from the Google
   * API Console.
   */
  public static final String DEVELOPER_KEY =
      "YOUR_DEVELOPER_KEY";
}
