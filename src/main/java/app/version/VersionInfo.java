/*
 * Shared static constants, plus two mutable static ints: sequence starts at 1 and counter at 0.
 */
package app.version;

public class VersionInfo {

  public static final String SUCCESS_CODE = "0";
  public static final String VERSION_NAME = "101";
  public static final int ERROR_CODE = 1002;

  public static int sequence = 1;
  public static int counter;

}
