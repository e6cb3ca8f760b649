package com.torvenix.pellanix.basecommons.bean;

/**
 * An order.
 */
public class ProductOrderInfoEntity {
}
