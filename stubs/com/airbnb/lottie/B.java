package com.airbnb.lottie;

/** Stand-in for the short-named Lottie class the locate executor's pair role hands back as its result. */
public final class B {
}
