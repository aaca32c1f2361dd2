package com.sankuai.alvevex

/** The environment the start-up gives analytics is UidEnvironment. */
typealias StatisticsEnvironment = UidEnvironment
