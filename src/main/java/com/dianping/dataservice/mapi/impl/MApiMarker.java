/*
 * Empty interface in the mapi impl package that declares no methods.
 */
package com.dianping.dataservice.mapi.impl;

public interface MApiMarker {
}
