/*
 * Applies a pushed command string to the caller's monitor map and publishes the results in
 * volatile static fields. applyConfig parses the string into a WebConfig and uses its exclude list
 * to drop whole method numbers or module/type commands from the map. It then merges pushed monitor
 * configs into the map, publishes it, and calls rebuildHttpCommandMap, which indexes every
 * HttpCommand by module. The caller's map is changed in place and becomes the published one.
 */
package com.meituan.android.common.sniffer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.sniffer.bean.ExcludeConfig;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.bean.WebConfig;
import com.meituan.android.common.sniffer.util.GsonFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 监控参数的配置管理类
 * 该类主要负责监控参数的管理，以及获取
 */
public abstract class SnifferConfigManager {

    /**
     * Holds the last parsed push; replaced only when a push succeeds with a non-empty string.
     */
    public static volatile WebConfig webConfig = null;

    /**
     * Mirrors webConfig.enabled and stays true until the first successful push.
     */
    public static volatile boolean enabled = true;

    /**
     * 监控参数的map
     */
    public static volatile HashMap monitorConfigMap = null;

    /**
     * Exclude entries keyed by module; when two entries share a module, the later one wins.
     */
    public static volatile HashMap excludeConfigMap = null;

    /**
     * Index from module to HttpCommand, created lazily by rebuildHttpCommandMap.
     */
    public static volatile ConcurrentHashMap httpCommandMap = null;


    /**
     * 参数有变动的时候调用
     *
     * @param success   是否成功
     * @param commands  变动的参数
     * @param configMap 当前的监控参数
     */
    public static void applyConfig(boolean success, String commands, HashMap configMap) {
        // A failed or empty push leaves webConfig, enabled and the exclude map untouched and only
        // publishes configMap.
        if (success && !TextUtils.isEmpty(commands)) {
            Gson gson = GsonFactory.createCommandGson();
            webConfig = gson.fromJson(commands, WebConfig.class);
            enabled = webConfig.enabled;
            // When the push disables monitoring, exclusions and merging are skipped and
            // httpCommandMap is not rebuilt.
            if (webConfig.enabled) {
                //没有禁用监控的话去处理配置
                List<ExcludeConfig> excludeConfigList = webConfig.excludeConfigs;
                if (excludeConfigList != null && excludeConfigList.size() > 0) {
                    //特殊处理黑名单
                    HashMap excludeConfigs = new HashMap();
                    for (ExcludeConfig excludeConfig : excludeConfigList) {
                        if (excludeConfig.module != null) {
                            excludeConfigs.put(excludeConfig.module, excludeConfig);
                        }
                        //给监控参数的黑名单做处理
                        if (excludeConfig.methodNumber != null) {
                            // With neither module nor type, the whole method number is removed. An
                            // entry with a type but no module matches nothing below, because
                            // matching needs a non-empty module.
                            if (excludeConfig.module == null && excludeConfig.type == null) {
                                //将整个监控id删除
                                configMap.remove(excludeConfig.methodNumber);
                            } else {
                                MonitorConfig monitorConfig = (MonitorConfig) configMap.get(excludeConfig.methodNumber);
                                if (monitorConfig == null) {
                                    continue;
                                }
                                Set<MonitorConfig.Command> commandSet = monitorConfig.commandList;
                                if (commandSet == null || commandSet.size() == 0) {
                                    continue;
                                }
                                //遍历当前监控id的所有module
                                Set<MonitorConfig.Command> removeSet = new HashSet<>();
                                // Matches are collected first and removed after the loop, since
                                // removing from the set while iterating it could throw
                                // ConcurrentModificationException. For example, module net with no
                                // type drops every net command of that method number, and adding
                                // type http drops only the net commands whose type is http.
                                for (MonitorConfig.Command command : commandSet) {
                                    //匹配的module加入删除名单中
                                    if (!TextUtils.isEmpty(excludeConfig.module) && excludeConfig.module.equals(command.module)) {
                                        if (TextUtils.isEmpty(excludeConfig.type)) {
                                            //如果type为空则删除整个module
                                            removeSet.add(command);
                                        } else {
                                            //type不为空则删除对应的Type
                                            if (excludeConfig.type.equals(command.type)) {
                                                removeSet.add(command);
                                            }
                                        }
                                    }
                                }

                                //求差集
                                commandSet.removeAll(removeSet);
                            }
                        }
                    }

                    //非空才被赋值
                    if (excludeConfigs.size() > 0) {
                        // Replaced only when some entry named a module; otherwise the previous map
                        // stays.
                        excludeConfigMap = excludeConfigs;
                    }
                }


                //合并下发的监控配置
                List<MonitorConfig> monitorConfigList = webConfig.monitorConfigs;
                if (monitorConfigList != null) {
                    for (MonitorConfig monitorConfig : monitorConfigList) {
                        // Merging runs after exclusions, so configs pushed here are not filtered
                        // by this push's exclude list. An existing entry gains the pushed
                        // commands, and duplicates collapse according to the set's equality.
                        if (configMap.containsKey(monitorConfig.methodNumber)) {
                            ((MonitorConfig) configMap.get(monitorConfig.methodNumber)).commandList.addAll(
                                    monitorConfig.commandList);
                        } else {
                            configMap.put(monitorConfig.methodNumber, monitorConfig);
                        }
                    }
                }

                //非空才被赋值
                if (configMap.size() > 0) {
                    // An empty map keeps the previously published one.
                    monitorConfigMap = configMap;
                }

                // Runs after publication so the index reads the new map.
                rebuildHttpCommandMap();
            } else {
                //监控被禁用时只保存传入的监控参数
                if (configMap.size() > 0) {
                    monitorConfigMap = configMap;
                }
            }
        } else {
            if (configMap.size() > 0) {
                monitorConfigMap = configMap;
            }
        }
    }

    /**
     * Synchronized on the class so concurrent rebuilds do not interleave. Entries are only added
     * or overwritten, never removed; when two HttpCommands share a module, the one iterated later
     * wins.
     */
    public static synchronized void rebuildHttpCommandMap() {
        if (monitorConfigMap == null || monitorConfigMap.size() == 0) {
            return;
        }
        if (httpCommandMap == null) {
            httpCommandMap = new ConcurrentHashMap();
        }
        for (Iterator<Map.Entry<String, MonitorConfig>> ite = monitorConfigMap.entrySet().iterator(); ite.hasNext(); ) {
            Map.Entry<String, MonitorConfig> entry = ite.next();
            MonitorConfig monitorConfig = entry.getValue();
            Set<MonitorConfig.Command> commandSet = monitorConfig.commandList;
            // Each MonitorConfig needs a non-null commandList and each HttpCommand a non-null
            // module, because ConcurrentHashMap rejects null keys.
            for (MonitorConfig.Command command : commandSet) {
                if (command instanceof MonitorConfig.HttpCommand) {
                    httpCommandMap.put(command.module, (MonitorConfig.HttpCommand) command);
                }
            }
        }
    }


}
