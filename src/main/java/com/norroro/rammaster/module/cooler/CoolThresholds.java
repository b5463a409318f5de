package com.norroro.rammaster.module.cooler;

/**
 * When the cooler calls the device hot.
 */
public class CoolThresholds {
    private static final CoolThresholds INSTANCE = new CoolThresholds();

    public static CoolThresholds getInstance() {
        return INSTANCE;
    }

    /**
     * The cooler shows overheating only on devices of this DeviceStats.deviceLevel or higher.
     */
    public int getMinDeviceLevel() {
        return 1;
    }

    /**
     * The cooler screen's overheat temperature, degrees Celsius.
     */
    public double getOverheatTemperature() {
        return 40.0;
    }

    /**
     * The result page's cooler tile shows high from this CPU load (percent of all cores) ...
     */
    public int getLoadThreshold() {
        return 50;
    }

    /**
     * ... together with this temperature, degrees Celsius.
     */
    public double getTempThreshold() {
        return 40.0;
    }
}
