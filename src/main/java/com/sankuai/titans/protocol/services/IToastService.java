package com.sankuai.titans.protocol.services;

/**
 * Toasts shown for the container.
 */
public interface IToastService {
}
