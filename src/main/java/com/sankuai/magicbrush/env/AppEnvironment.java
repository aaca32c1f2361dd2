package com.sankuai.magicbrush.env;

/**
 * The app's environment handed to the uuid lookup as its listener; the lookup calls nothing on
 * it.
 */
public class AppEnvironment {
}
