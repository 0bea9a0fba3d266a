package app.core;

/**
 * A snapshot of the current battery reading: level in percent, temperature in tenths of a degree.
 */
public class BatteryStats {
    public int level;
    public int temperature;
}
