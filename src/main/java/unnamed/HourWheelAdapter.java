/*
 * Supplies hour labels for a wheel picker, appending " HA" to the number when the date model is
 * Hijri and otherwise using the base label.
 */
package unnamed;

import com.fd.lib.utils.views.wheelcalendar.WheelDateModel;

import java.util.List;

/**
 * 小时选择
 */

public class HourWheelAdapter extends IntegerListAdapter {
    public WheelDateModel config;

    public HourWheelAdapter(List<Integer> list, WheelDateModel config) {
        super(list);
        this.config = config;
    }

    @Override
    public String getItem(int index) {
        if (config.isHijri()) {
            return items.get(index) + " HA";
        }
        return super.getItem(index);
    }
}
