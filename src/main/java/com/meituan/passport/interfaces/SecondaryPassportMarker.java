/*
 * Interface that declares no methods; implementers take on no obligations from it.
 */
package com.meituan.passport.interfaces;

public interface SecondaryPassportMarker {


}
