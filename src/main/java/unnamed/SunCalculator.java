/*
 * Computes sunrise and sunset around a given time and place, storing them with a day or night
 * state in fields of a lazily created shared instance. computeSunTimes turns the time into days
 * from J2000_MILLIS. From that it derives the sun's mean anomaly, ecliptic longitude, transit and
 * declination, then solves for the hour angle at which the sun sits at -6 degrees elevation.
 */
package unnamed;

public class SunCalculator {
    public static final float DEG_TO_RAD = 0.017453292f;
    public static final float ECC_C1 = 0.0334196f;
    public static final float ECC_C2 = 3.49066E-4f;
    public static final float ECC_C3 = 5.236E-6f;
    public static final long J2000_MILLIS = 946728000000L;
    public static final float OBLIQUITY_RAD = 0.4092797f;
    public static final float SUN_ELEVATION_RAD = -0.10471976f;
    public static final int STATE_NIGHT = 0;
    public static final int STATE_DAY = 1;
    public static final float TRANSIT_OFFSET = 9.0E-4f;
    public static SunCalculator instance;

    public static SunCalculator getInstance() {
        // Created on first call; later calls return the same object, so its result fields reflect
        // the latest computation by any caller.
        SunCalculator sunCalculator = instance;
        if (sunCalculator != null) {
            return sunCalculator;
        }
        SunCalculator sunCalculator2 = new SunCalculator();
        instance = sunCalculator2;
        return sunCalculator2;
    }

    public int sunState;
    public long sunriseMillis;
    public long sunsetMillis;

    public void computeSunTimes(long currentEpochMillis, double latitude, double longitude) {
        // Divides by 86,400,000 ms per day, so a time one day after J2000_MILLIS gives 1.0.
        float daysSinceJ2000 = (currentEpochMillis - J2000_MILLIS) / 8.64E7f;
        float meanAnomaly = (daysSinceJ2000 * 0.01720197f) + 6.24006f;
        double doubleMeanAnomaly = meanAnomaly;
        double eclipticLongitude = (ECC_C1 * Math.sin(doubleMeanAnomaly)) + doubleMeanAnomaly + (ECC_C2 * Math.sin(2.0f * meanAnomaly)) + (ECC_C3 * Math.sin(meanAnomaly * 3.0f)) + 1.796593063d + 3.141592653589793d;
        double longitudeOffset = -longitude / 360.0d;
        // Rounds to the nearest whole day, then adds the longitude shift and two correction terms,
        // giving the transit as a fractional day count.
        double transit = Math.round(daysSinceJ2000 - TRANSIT_OFFSET - longitudeOffset) + TRANSIT_OFFSET + longitudeOffset + (0.0053d * Math.sin(doubleMeanAnomaly)) + (-0.0069d * Math.sin(2.0d * eclipticLongitude));
        double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331d));
        double latitudeRad = latitude * 0.01745329238474369d;
        double cosHourAngle = (Math.sin(-0.10471975803375244d) - (Math.sin(latitudeRad) * Math.sin(declination))) / (Math.cos(latitudeRad) * Math.cos(declination));
        // The sun never climbs to -6 degrees that day, so it counts as night, with both times set
        // to -1.
        if (cosHourAngle >= 1.0d) {
            this.sunState = 0;
            this.sunriseMillis = -1L;
            this.sunsetMillis = -1L;
            return;
        }
        // The sun stays above that elevation all day, so it counts as day, with both times set to
        // -1.
        if (cosHourAngle <= -1.0d) {
            this.sunState = 1;
            this.sunriseMillis = -1L;
            this.sunsetMillis = -1L;
            return;
        }
        // Dividing by 2π turns the angle into a fraction of a day. A cosHourAngle of 0 gives π/2,
        // which is 0.25, so sunrise falls 6 hours before transit and sunset 6 hours after.
        float hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
        this.sunriseMillis = Math.round((transit - hourAngle) * 8.64E7d) + J2000_MILLIS;
        this.sunsetMillis = Math.round((transit + hourAngle) * 8.64E7d) + J2000_MILLIS;
        // A time exactly at sunrise or sunset counts as night.
        if (currentEpochMillis <= this.sunriseMillis || currentEpochMillis >= this.sunsetMillis) {
            this.sunState = 0;
        } else {
            this.sunState = 1;
        }
    }
}
