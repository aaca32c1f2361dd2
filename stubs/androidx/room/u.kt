// Stand-in for Room's RoomDatabase under the short name the transaction runnable (androidx.room.x
// case 0) casts its database to.
package androidx.room

abstract class u : RoomDatabase()
