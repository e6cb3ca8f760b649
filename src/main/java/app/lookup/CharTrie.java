package app.lookup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Trie-style hierarchical node used for character code-point lookup.
 * Supports loading entries from plain-text or hex-keyed dictionary files,
 * and traversing the character tree by code-point path.
 */
public class CharTrie {

    public String value;
    public Hashtable<String, CharTrie> children = new Hashtable<String, CharTrie>();
    public CharTrie parent;

    /** Returns the child node for a given key, or {@code null} if absent. */
    public CharTrie getChild(String key) {
        return children.get(key);
    }

    /** Returns the linked node of the next trie level, or {@code null} if none. */
    public CharTrie getParent() {
        return parent;
    }

    /** Returns the value stored at this node. */
    public String getValue() {
        return value;
    }

    /**
     * Reads a plain-text dictionary (key {@code value} pairs) into the trie,
     * without hex-encoding character keys.
     */
    public synchronized void readEntries(InputStream in) throws IOException {
        InputStreamReader reader = null;
        BufferedReader buffered = null;
        try {
            reader = new InputStreamReader(in);
            buffered = new BufferedReader(reader);
            String line;
            while ((line = buffered.readLine()) != null) {
                String[] split = line.split(" ");
                if (split.length == 2) {
                    CharTrie child = new CharTrie();
                    child.value = split[1];
                    putChild(split[0], child);
                }
            }
        } finally {
            if (reader != null) reader.close();
            if (buffered != null) buffered.close();
        }
    }

    /**
     * Reads a dictionary of key {@code value} pairs; each character of a key
     * is stored as its upper-case hex code. Builds trie paths for
     * multi-character keys.
     */
    public synchronized void readHexEntries(InputStream in) throws IOException {
        InputStreamReader reader = null;
        BufferedReader buffered = null;
        try {
            reader = new InputStreamReader(in);
            buffered = new BufferedReader(reader);
            String line;
            while ((line = buffered.readLine()) != null) {
                String[] split = line.split(" ");
                if (split.length != 2) continue;

                String key = split[0];
                String value = split[1];
                char[] chars = key.toCharArray();
                CharTrie current = this;
                for (int i = 0; i < chars.length; i++) {
                    String code = Integer.toHexString(chars[i]).toUpperCase();
                    CharTrie child = current.getChild(code);
                    if (child == null) {
                        current.putChild(code, new CharTrie());
                        child = current.getChild(code);
                    }
                    CharTrie parentOfChild = child.getParent();
                    if (chars.length - 1 != i) {
                        if (parentOfChild == null) {
                            CharTrie newCurrent = new CharTrie();
                            child.setParent(newCurrent);
                            newCurrent.putChild(
                                Integer.toHexString(chars[i + 1]).toUpperCase(),
                                new CharTrie());
                            current = newCurrent;
                        } else {
                            current = parentOfChild;
                        }
                    } else {
                        child.setValue(value);
                        break;
                    }
                }
            }
        } finally {
            if (reader != null) reader.close();
            if (buffered != null) buffered.close();
        }
    }

    /**
     * Loads the character-code-point lookup file configured in
     * {@link LookupConfig#dictionaryPath}. Silently does nothing
     * if the path is null or the file doesn't exist.
     */
    public void loadFromConfig() throws IOException {
        String path = LookupConfig.dictionaryPath;
        if (path == null) return;
        File file = new File(path);
        if (!file.exists()) return;
        readHexEntries(new FileInputStream(file));
    }

    public void putChild(String key, CharTrie child) {
        children.put(key, child);
    }

    public void setParent(CharTrie parent) {
        this.parent = parent;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
