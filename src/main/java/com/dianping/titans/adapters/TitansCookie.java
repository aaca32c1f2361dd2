package com.dianping.titans.adapters;

/**
 * A cookie the app registers with the container.
 */
public class TitansCookie {
}
