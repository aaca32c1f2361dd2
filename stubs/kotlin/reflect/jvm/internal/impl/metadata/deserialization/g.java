// Stand-in for kotlin-reflect's VersionRequirementTable under its short name; no member is called.
package kotlin.reflect.jvm.internal.impl.metadata.deserialization;

public final class g {
}
