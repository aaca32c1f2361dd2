package io.ktor.client.plugins.logging;

/** Stand-in for Ktor's client Logger under the short name the code implements: takes one line. */
public interface g {
    void log(String message);
}
