package com.sankuai.titans.protocol.webcompat.elements;

/**
 * The title bar above the container's pages.
 */
public interface ITitleBar {
}
