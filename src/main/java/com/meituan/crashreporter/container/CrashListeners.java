package com.meituan.crashreporter.container;

/**
 * The container collectors every crash report carries: the containers with their page stacks on
 * all processes, and the recorded memory sizes on 32-bit ones, where address space runs out first.
 */
public final class CrashListeners {

    /**
     * Both fields are enum constants, so each is one shared instance per process.
     */
    public static final ContainerInfoCollector common = ContainerInfoCollector.CONTAINER_INFO;
    public static final ContainerInfoCollector legacy32 = ContainerInfoCollector.VM_SIZE;

    private CrashListeners() {
    }
}
