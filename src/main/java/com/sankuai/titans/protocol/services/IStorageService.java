package com.sankuai.titans.protocol.services;

/**
 * The storage the WebView uses.
 */
public interface IStorageService {
}
