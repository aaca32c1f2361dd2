package com.meituan.android.common.sniffer.bean;

import java.util.Set;

/** The commands watched under one monitor id (methodNumber). */
public class MonitorConfig {
    public String methodNumber;
    /**
     * Command does not override equals or hashCode, so a Set keeps duplicate commands as separate
     * entries.
     */
    public Set<Command> commandList;

    /** One watched point: a module and type, told apart by its commandId. */
    public static class Command {
        public String commandId;
        public String module;
        public String type;
    }

    /**
     * These subclasses add no fields. Only their type and commandId tell them apart.
     */
    public static class ForwardCommand extends Command {
    }

    public static class EndCommand extends Command {
    }

    public static class StartCommand extends Command {
    }

    public static class ViewCommand extends Command {
    }

    public static class HttpCommand extends Command {
    }

    public static class NormalCommand extends Command {
    }

    public static class CustomCommand extends Command {
    }
}
