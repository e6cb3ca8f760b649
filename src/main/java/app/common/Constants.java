package app.common;

import app.env.AppEnv;

public final class Constants {

    /** The flag of an item the user ticked (the dress-up pages). */
    public static final int FLAG_CHECKED = 1;

    /** The web page of a mall item (the dress-up pages add ?id=...&AccessToken=...). */
    public static final String MY_PRIZES = AppEnv.get("SYVIMEX_H5_DOMAIN") + "goods/detail";
}
