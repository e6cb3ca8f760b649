package app.lookup;

/**
 * Global configuration for character code point lookup.
 * Stores the path to the lookup file on disk.
 */
public final class LookupConfig {

    /**
     * Path to the character-code-point lookup file.
     * If null, {@link CharTrie#loadFromConfig()} is a no-op.
     */
    public static String dictionaryPath;
}
