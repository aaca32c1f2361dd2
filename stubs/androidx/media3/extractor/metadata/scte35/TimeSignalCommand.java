package androidx.media3.extractor.metadata.scte35;

/**
 * Stand-in for Media3's SCTE-35 time_signal() command (Media3 is not served): the two times the
 * app's shared parcel creator (PolymorphicParcelCreator kind 1) reads for it.
 */
public final class TimeSignalCommand {
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }
}
