package com.airbnb.lottie;

/** Stand-in for Lottie's composition under its short name: the parsed animation a task yields. */
public class h {
}
