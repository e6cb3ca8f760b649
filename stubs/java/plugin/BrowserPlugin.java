// Stand-in for the QQ mini-game SDK's web page plugin (not served): only the members this app uses.
package plugin;

public class BrowserPlugin {
    public boolean destroyed;
}
