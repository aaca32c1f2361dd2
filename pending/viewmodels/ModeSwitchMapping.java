package viewmodels;

// Lookup table used by switches over models.Mode.
public abstract class ModeSwitchMapping {
    public static final int[] $SwitchMap$models$Mode;

    static {
        // The array is sized by Mode.values(). Only the first ordinal is mapped to 1; the rest
        // stay 0.
        int[] mapping = new int[models.Mode.values().length];
        try {
            models.ModeCompanion companion = models.Mode.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$models$Mode = mapping;
    }
}
