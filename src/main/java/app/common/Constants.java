package app.common;

public final class Constants {}
