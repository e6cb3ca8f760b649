package com.torvenix.pellanix.basecommons.bean;

/**
 * A game the user looked at.
 */
public class BrowseHistoryEntity {
}
