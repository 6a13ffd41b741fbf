/*
 * Reads CPU facts straight from kernel files and keeps no state, so each call reads its file
 * again. The three frequency getters each pass one cpufreq file name to readFreq, which parses
 * cpu0's first line as an int. GetCpuName scans /proc/cpuinfo line by line.
 */
package com.UE.NGameTest;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU facts for the game: cpu0's frequencies in kHz, as cpufreq holds them, and the CPU's name
 * from /proc/cpuinfo. A missing file or line gives 0, or "" for the name.
 */
public class UECPUTools {
    private static final String TAG = "UE-CPUTools";
    private static final String CPU0_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/";

    public static int GetCurCpuFreq()
    {
        return readFreq("scaling_cur_freq");
    }

    public static int GetMaxCpuFreq()
    {
        return readFreq("cpuinfo_max_freq");
    }

    public static int GetMinCpuFreq()
    {
        return readFreq("cpuinfo_min_freq");
    }

    /**
     * The value of the "Hardware" line, as ARM kernels give it, else of the first "model name"
     * line.
     */
    public static String GetCpuName()
    {
        String modelName = "";
        try (BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = br.readLine()) != null) {
                // The limit of 2 keeps any later colons inside the value, and lines with no colon,
                // such as blank ones, are skipped.
                String[] pair = line.split(":", 2);
                if (pair.length < 2) {
                    continue;
                }
                String key = pair[0].trim();
                if (key.equals("Hardware")) {
                    // A Hardware line wins at once, even when a model name line came before it.
                    return pair[1].trim();
                }
                if (key.equals("model name") && modelName.isEmpty()) {
                    modelName = pair[1].trim();
                }
            }
        } catch (IOException e) {
            Log.d(TAG, "GetCpuName: " + e);
        }
        return modelName;
    }

    private static int readFreq(String fileName)
    {
        try (BufferedReader br = new BufferedReader(new FileReader(CPU0_FREQ + fileName))) {
            // An empty file makes readLine give null, so trim throws a NullPointerException; that
            // and a non-number both land in the catch and give 0.
            return Integer.parseInt(br.readLine().trim());
        } catch (Exception e) {
            Log.d(TAG, fileName + ": " + e);
            return 0;
        }
    }
}
