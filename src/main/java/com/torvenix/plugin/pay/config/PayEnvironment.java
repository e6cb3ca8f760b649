package com.torvenix.plugin.pay.config;

/**
 * Where the pay plugin's web pages live: a Wap payment opens baseUrl plus the order's path.
 */
public class PayEnvironment {

    public static String baseUrl = "";
}
