// Stand-in for the speed engine's native entry (not served): only the members this app calls.
package com.zfork.hawk.cheat;

/**
 * Commands to the game-speed engine (101 sets the speed multiple, 103 resets it). The native engine
 * that changes a game's clock is absent, so the commands have no effect.
 */
public final class MainEntry {
    private MainEntry() {
    }

    public static void a(int command, double[] values) {
    }

    public static void a(int command, double value) {
    }
}
