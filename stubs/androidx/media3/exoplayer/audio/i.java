// Stand-in for Media3's AudioCapabilitiesReceiver (short name i; Media3 is not served): i the
// audio attributes and h the routed device it reads capabilities for; a takes new capabilities
// and keeps them when they changed.
package androidx.media3.exoplayer.audio;

public class i {
    public Object i;
    public Object h;
    public e capabilities;

    public void a(e newCapabilities) {
        // Compares only the channel count and tells no listener, unlike Media3.
        if (capabilities == null || capabilities.maxChannelCount != newCapabilities.maxChannelCount) {
            capabilities = newCapabilities;
        }
    }
}
