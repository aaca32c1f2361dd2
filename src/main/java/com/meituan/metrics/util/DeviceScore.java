/*
 * Computes a device performance score from per-core CPU part IDs read from /proc/cpuinfo, per-core
 * maximum frequencies read from sysfs, and memory size, and caches it in static fields and in the
 * metrics_device_config_sp preferences. getDeviceScore is the entry point: it returns the
 * in-memory or persisted score, and otherwise calls updateDeviceScore, which wraps computeCpuScore
 * and adds memory. computeCpuScore reads frequencies through readCpuMaxFrequencies and maps each
 * core's part through getCpuPartScore, whose storage-backed cpuPartScores overrides it loads
 * first. Setting the enableScore preference to false turns the whole path off, and the public
 * entry points return -1.
 */
package com.meituan.metrics.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.sankuai.common.utils.NumberUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceScore {

    /**
     * Last computed score in memory; 0 means not computed yet, and a negative value records a
     * failed computation, which getDeviceScore returns as-is for the rest of the process.
     */
    public static float deviceScore;

    public static double getDeviceScore(Context context) {
        SharedPreferences sp =
                context.getSharedPreferences(
                        "metrics_device_config_sp", Context.MODE_PRIVATE);
        if (!sp.getBoolean("enableScore", true)) {
            return -1;
        }
        if (deviceScore != 0.0f) {
            return deviceScore;
        }
        // Only a positive persisted score is reused; a stored zero or negative value falls through
        // to recomputation.
        if (sp.contains("score")) {
            deviceScore = sp.getFloat("score", 0.0f);
            if (deviceScore > 0) {
                return deviceScore;
            }
        }
        return updateDeviceScore(context);
    }

    //各机型CPU part ID映射分数
    public static Map cpuPartScores = new ConcurrentHashMap<>();

    //获取part对应的分数
    public static double getCpuPartScore(String part) {
        if (TextUtils.isEmpty(part)) {
            return -1.0;
        }
        // Overrides from cpuPartScores take precedence over the built-in table, and any negative
        // override is normalised to -1, meaning unsupported.
        if (cpuPartScores.containsKey(part)) {
            Double cachedScore = (Double) cpuPartScores.get(part);
            if (cachedScore != null) {
                return cachedScore < 0 ? -1 : cachedScore;
            }
        }
        double score;
        // Parts mapped to 0 count as supported but add nothing to the frequency-weighted sum in
        // computeCpuScore, while unlisted parts return -1, which makes computeCpuScore return -1.
        switch (part) {
            case "0x001":
                score = 10.5;
                break;
            case "0x002":
                score = 12.2;
                break;
            case "0x003":
                score = 18.9;
                break;
            case "0x004":
                score = 21.7;
                break;
            case "0x800":
            case "0xd09":
                score = 9.6;
                break;
            case "0xd41":
                score = 20;
                break;
            case "0xa20":
            case "0xa22":
            case "0xa26":
            case "0xb56":
            case "0xb76":
            case "0xb36":
            case "0xb02":
            case "0x966":
            case "0x926":
            case "0x810":
            case "0x920":
            case "0x922":
            case "0x940":
            case "0x946":
                score = 0;
                break;
            case "0x205":
            case "0xd08":
                score = 7.4;
                break;
            case "0x201":
            case "0xd07":
                score = 3.9;
                break;
            case "0xc0f":
            case "0xd01":
            case "0xd02":
            case "0xd04":
                score = 2.1;
                break;
            case "0x02d":
            case "0xc07":
            case "0xc09":
                score = 1.5;
                break;
            case "0x211":
            case "0x801":
            case "0xd03":
                score = 2.6;
                break;
            case "0xd0a":
            case "0x802":
                score = 11.7;
                break;
            case "0xd48":
                score = 29;
                break;
            case "0xd47":
                score = 22;
                break;
            case "0xd0d":
                score = 19;
                break;
            case "0xd44":
            case "0xd4d":
                score = 25;
                break;
            case "0xd4e":
                score = 32;
                break;
            case "0xd40":
            case "0xd49":
            case "0xd4a":
            case "0xd0b":
            case "0xd0c":
            case "0x804":
                score = 15.8;
                break;
            case "0xc0e":
            case "0x04d":
            case "0x06f":
                score = 2;
                break;

            case "0x803":
            case "0x805":
            case "0xd05":
                score = 3.1;
                break;
            case "0xc05":
            case "0x00f":
                score = 1;
                break;
            case "0xd46":
                score = 8.6;
                break;
            case "0xc0d":
                score = 1.6;
                break;
            case "0xc08":
                score = 1.2;
                break;

            default:
                return -1;
        }
        return score;
    }

    /**
     * Per-core part scores indexed by processor number, computed once and then reused; a value
     * below 0 marks a core whose part is unsupported or was never seen.
     */
    public static volatile double[] cpuScores;

    /**
     * JSON summary of cores and memory, built alongside cpuScores and also saved under the cpuInfo
     * preference.
     */
    public static volatile String cpuInfo;

    /**
     * Per-core cpuinfo_max_freq values, read once on the first computeCpuScore call.
     */
    public static volatile long[] cpuMaxFrequencies;

    /**
     * Reads each core's cpuinfo_max_freq through a cat subprocess and fills gaps from readable
     * cores. With four cores where cpu0 and cpu2 are unreadable, cpu1 reads 1800000 and cpu3 reads
     * 2400000: cpu0 stays 0, cpu1 fills the whole array with 1800000, cpu2 copies 1800000 and cpu3
     * sets 2400000, giving [1800000, 1800000, 1800000, 2400000]. If no core is readable, every
     * entry stays 0.
     */
    public static long[] readCpuMaxFrequencies() {
        long[] frequencies = new long[ChannelUsage.getCpuCount()];
        // True until the first positive reading, which is then copied into every slot so earlier
        // unreadable cores also get a value.
        boolean maxFrequency = true;
        long lastMaxFrequency = -1L;

        for (int i = 0; i < ChannelUsage.getCpuCount(); ++i) {
            long maxFreq = -1L;
            String cpuPath = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
            if ((new File(cpuPath)).exists()) {
                BufferedReader maxFreqReader = null;
                Process process = null;

                String maxFreqStr;
                try {
                    process =
                            Runtime.getRuntime()
                                    .exec(new String[]{"cat", cpuPath});
                    maxFreqReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    // Waits at most one second so a stuck subprocess cannot block scoring; the
                    // finally block destroys the process in every case.
                    if (!process.waitFor(1L, TimeUnit.SECONDS)) {
                        process.destroy();
                    }
                    maxFreqStr = maxFreqReader.readLine();
                } catch (IOException ignored) {
                    maxFreqStr = null;
                } catch (InterruptedException ignored) {
                    maxFreqStr = null;
                } finally {
                    if (process != null) {
                        process.destroy();
                    }
                    ChannelUsage.closeQuietly(maxFreqReader);
                }

                // A missing file or failed read leaves maxFreq at -1, and a parsed value of 0 or
                // less is treated as unreadable below.
                if (maxFreqStr != null) {
                    maxFreq = NumberUtils.parseLong(0L, maxFreqStr);
                }
            }

            if (maxFreq <= 0L) {
                if (lastMaxFrequency > 0L) {
                    frequencies[i] = lastMaxFrequency;
                }

            } else {
                if (maxFrequency) {
                    Arrays.fill(frequencies, maxFreq);
                } else {
                    frequencies[i] = maxFreq;
                }

                maxFrequency = false;
                lastMaxFrequency = maxFreq;
            }
        }

        return frequencies;
    }

    /**
     * Sums, over all cores, the part score times the maximum frequency divided by 1000000; eight
     * cores scoring 2.1 at 1800000 each give 8 × 2.1 × 1.8 = 30.24. Returns -1 as soon as any
     * core's part score is negative.
     */
    public static double computeCpuScore(Context context) {
        if (cpuMaxFrequencies == null) {
            cpuMaxFrequencies = readCpuMaxFrequencies();
        }
        if (cpuScores == null) {
            // Storage-backed overrides are loaded only while the map is empty, and before any
            // getCpuPartScore lookup below.
            if (cpuPartScores.isEmpty()) {
                cpuPartScores = CIPStorageCenter.instance(context, "cpu_part_scores").getObject(
                        "cpuPartScores", ChannelUsage.cpuPartScoresType, new ConcurrentHashMap());
            }
            double[] scores = new double[ChannelUsage.getCpuCount()];
            BufferedReader bufferedReader = null;
            JSONObject root = new JSONObject();
            JSONArray arr = new JSONArray();
            HashSet cpuSet = new HashSet<Integer>(ChannelUsage.getCpuCount());
            readCpuMaxFrequencies();

            // -2 marks cores that no CPU part line covers; if no such line is read, every core
            // stays at -2 and the sum below returns -1.
            Arrays.fill(scores, -2.0);
            try {
                bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
                String line = bufferedReader.readLine();
                JSONObject[] jsonObjectArray = new JSONObject[ChannelUsage.getCpuCount()];
                boolean isFirstCpu = true;

                while (line != null) {
                    // Processor numbers are collected until the next CPU part line, which then
                    // applies to them; the prefixes are 12 and 11 characters long, matching the
                    // substring offsets. A non-numeric processor value throws
                    // NumberFormatException, which only updateDeviceScore catches.
                    if (line.startsWith("processor\t: ")) {
                        cpuSet.add(Integer.parseInt(line.substring(12)));
                    } else if (line.startsWith("CPU part\t: ")) {
                        String cpuPart = line.substring(11);
                        double cpuScore = getCpuPartScore(cpuPart);
                        if (isFirstCpu) {
                            // the first part found is applied to every core
                            Arrays.fill(scores, cpuScore);
                            for (int cpu = 0; cpu < ChannelUsage.getCpuCount(); ++cpu) {
                                long frequency = cpuMaxFrequencies[cpu];
                                JSONObject part = new JSONObject();
                                part.put("cpuPart", cpuPart);
                                part.put("cpuFrequency", frequency);
                                part.put("cpuScore", getCpuPartScore(cpuPart));
                                jsonObjectArray[cpu] = part;
                            }
                            isFirstCpu = false;
                        } else {
                            // Later part lines overwrite only the processors listed since the
                            // previous part line, skipping any number at or above the core count.
                            Iterator iterator = cpuSet.iterator();
                            while (iterator.hasNext()) {
                                Integer cpu = (Integer) iterator.next();
                                if (cpu != null && cpu < ChannelUsage.getCpuCount()) {
                                    scores[cpu] = cpuScore;
                                    long frequency = cpuMaxFrequencies[cpu];
                                    JSONObject part = new JSONObject();
                                    part.put("cpuPart", cpuPart);
                                    part.put("cpuFrequency", frequency);
                                    part.put("cpuScore", getCpuPartScore(cpuPart));
                                    jsonObjectArray[cpu] = part;
                                }
                            }
                        }
                        cpuSet.clear();
                    }
                    line = bufferedReader.readLine();
                }
                for (int i = 0; i < jsonObjectArray.length; i++) {
                    arr.put(jsonObjectArray[i]);
                }
                root.put("cpuCores", arr);
                // Memory is divided by 2^30 in two steps, so 8589934592 becomes 8192 and then 8.0.
                double memory = (double) (ChannelUsage.getMemorySize(context) >> 20) / 1024.0;
                root.put("memory", memory);
            } catch (IOException ignored) {
            } catch (JSONException ignored) {
            } finally {
                ChannelUsage.closeQuietly(bufferedReader);
            }
            // cpuInfo and cpuScores are stored even after an IOException or JSONException, so a
            // partial read stays cached for the rest of the process.
            cpuInfo = root.toString();
            SharedPreferences sp =
                    context.getSharedPreferences(
                            "metrics_device_config_sp", Context.MODE_PRIVATE);
            sp.edit().putString("cpuInfo", cpuInfo).apply();
            cpuScores = scores;
        }

        double adjustedScore = 0.0;

        for (int i = 0; i < ChannelUsage.getCpuCount(); ++i) {
            double cpuPartScore = cpuScores[i];
            //cpuPartScore返回-1说明不支持该CPU型号
            if (cpuPartScore < 0) {
                return -1;
            }
            double rate = cpuMaxFrequencies[i] / 1000000.0;
            adjustedScore += cpuPartScore * rate;
        }

        return adjustedScore;
    }

    /**
     * Recomputes the score and only ever raises a positive in-memory value: a CPU score of 30.24
     * plus 8.0 of memory gives 38.24, kept only if above the current deviceScore. A failure, -1
     * from computeCpuScore or -2 when it throws, replaces deviceScore only when that is not
     * already positive.
     */
    public static double updateDeviceScore(Context context) {
        SharedPreferences sp =
                context.getSharedPreferences(
                        "metrics_device_config_sp", Context.MODE_PRIVATE);
        if (!sp.getBoolean("enableScore", true)) {
            return -1;
        }
        double combinedScore = -2;
        try {
            combinedScore = computeCpuScore(context);
        } catch (Exception ignored) {
        }
        if (combinedScore > 0) {
            float memory = (float) (ChannelUsage.getMemorySize(context) >> 20) / 1024.0F;
            combinedScore += memory;
            if ((float) combinedScore > deviceScore) {
                deviceScore = (float) combinedScore;
            }
        } else if (deviceScore <= 0) {
            deviceScore = (float) combinedScore;
        }
        // Only positive scores are persisted, so a failed run never overwrites a stored good
        // value.
        if (deviceScore > 0) {
            sp.edit()
                    .putFloat("score", deviceScore)
                    .apply();
        }
        MetricxLogs.getLogger().d("NewDeviceLevel", "updateDeviceScore: " + deviceScore);
        return deviceScore;
    }

}
