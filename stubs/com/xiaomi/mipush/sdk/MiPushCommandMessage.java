package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Xiaomi push SDK's command result (the SDK is not served here): the result code
 * (0 for success) and the command's arguments, such as the registration id.
 */
public class MiPushCommandMessage {
    public long resultCode;
    public List<String> commandArguments = new ArrayList<>();
}
