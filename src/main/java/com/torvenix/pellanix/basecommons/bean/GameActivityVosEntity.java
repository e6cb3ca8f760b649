package com.torvenix.pellanix.basecommons.bean;

/**
 * The activities of a game.
 */
public class GameActivityVosEntity {
}
