package com.torvenix.pellanix.basecommons.bean;

/**
 * A reserved game to download when it is out.
 */
public class AutomaticDownloadEntity {
}
