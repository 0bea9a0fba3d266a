package app.core;

import java.util.Date;

/**
 * One stored battery reading. state is the charge in mAh at record time.
 */
public class BatteryRecord {
    public Date date;
    public int level;
    public int state;
    public int current;
    public int voltage;
    public float temperature;
    public int secondLevel;
    public int secondCurrent;
    public int secondState;
}
