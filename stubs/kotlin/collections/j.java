// Stand-in for the short-named kotlin.collections class that TrafficStatsBase keeps as the stats of
// its type 1 (stats that gather nothing); only its no-argument constructor is used.
package kotlin.collections;

public final class j {
}
