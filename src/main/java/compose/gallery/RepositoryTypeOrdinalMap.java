/*
 * Builds, once when the class is loaded, a table indexed by RepositoryType ordinal that supplies
 * small case numbers for a switch over that enum. Slots 0, 3 and 2 receive 1, 2 and 3, and every
 * other slot stays 0.
 */
package compose.gallery;

// Maps enum ordinals to the case labels of a switch
public abstract class RepositoryTypeOrdinalMap {
    public static final int[] $SwitchMap$repositories$RepositoryType;

    static {
        // Sized from values() so that every ordinal is a valid index, including constants with no
        // case number.
        int[] ordinals = new int[repositories.RepositoryType.values().length];
        // A NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
        try {
            repositories.RepositoryTypeCompanion companion = repositories.RepositoryType.Companion;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            repositories.RepositoryTypeCompanion companion = repositories.RepositoryType.Companion;
            ordinals[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            repositories.RepositoryTypeCompanion companion = repositories.RepositoryType.Companion;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$repositories$RepositoryType = ordinals;
    }
}
