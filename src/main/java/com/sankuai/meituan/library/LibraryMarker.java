/*
 * Empty interface with no members, so implementing it adds no behavior.
 */
package com.sankuai.meituan.library;

public interface LibraryMarker {
}
