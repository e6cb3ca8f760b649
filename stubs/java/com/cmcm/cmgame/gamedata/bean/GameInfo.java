// Stand-in for the CM game box SDK (not served): only the members this app calls.
package com.cmcm.cmgame.gamedata.bean;

public class GameInfo {
    private String gameId;

    public String getGameId() {
        return gameId;
    }
}
