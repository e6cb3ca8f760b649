package com.torvenix.pellanix.basecommons.bean.search;

/**
 * A fuzzy-search result that names its kind.
 */
public interface ISearchEntity {
    int getType();

    String getResultName();
}
