/*
 * Interface that declares no methods, so implementing it adds no behavior.
 */
package com.meituan.passport.interfaces;

public interface PassportMarker {

}
