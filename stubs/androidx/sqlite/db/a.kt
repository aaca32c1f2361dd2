// Stand-in for androidx.sqlite's SupportSQLiteDatabase under its short name (not served): a type
// only, the database the open callback hands Room's connection manager.
package androidx.sqlite.db

interface a
