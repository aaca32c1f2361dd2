/*
 * Callback contract with one method that receives an integer result code and optional serializable
 * data.
 */
package androidx.profileinstaller;

import java.io.Serializable;

public interface b {
    void a(int resultCode, Serializable data);
}
