package viewmodels;

// Lookup table used by switches over models.Mode (the workflow setting's kind, models.ConfigurationType:
// UploadViewModel's when maps its first entry, SELECT).
public abstract class ModeSwitchMapping {
    public static final int[] $SwitchMap$models$Mode;

    static {
        // The array is sized by Mode.values(). Only the first ordinal is mapped to 1; the rest
        // stay 0.
        int[] mapping = new int[models.ConfigurationType.values().length];
        try {
            models.ConfigurationType.Companion companion = models.ConfigurationType.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$models$Mode = mapping;
    }
}
