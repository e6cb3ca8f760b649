package app.common;

public final class Utils2 {}
