/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.torvenix.zalroren.bean.event;

public class UpUpdateEvent {

}
