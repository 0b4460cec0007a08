/*
 * Exposes DeviceInfo's static demotion data as a collector value through one eagerly created
 * shared instance; provide keeps no state of its own.
 */
package com.telriren.android.device.info;

final class DemotionDataProvider implements ValueCollector.ValueProvider {

    private static DemotionDataProvider INSTANCE = new DemotionDataProvider();

    public static DemotionDataProvider getInstance() {
        return INSTANCE;
    }

    public DemotionDataProvider(){

    }

    @Override
    public Object provide(){
        return DeviceInfo.getDemotionData();
    }
}
