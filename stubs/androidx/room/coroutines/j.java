// Stand-in for Room's connection-pool waiter under its short name (Room is not served): the element
// the dio ring buffer (LruCache2.addLast) queues; no member is used.
package androidx.room.coroutines;

public final class j {
}
