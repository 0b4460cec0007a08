package unnamed;

import com.fd.lib.utils.views.wheelcalendar.WheelDateModel;

import java.text.DateFormatSymbols;
import java.util.List;

/** The month wheel: each month (1 to 12) by its short name in the model's locale; Hijri months by number. */
public class MonthWheelAdapter extends IntegerListAdapter {
    public WheelDateModel config;

    public MonthWheelAdapter(List<Integer> list, WheelDateModel config) {
        super(list);
        this.config = config;
    }

    @Override
    public String getItem(int index) {
        if (config.isHijri()) {
            return super.getItem(index);
        }
        return new DateFormatSymbols(config.locale).getShortMonths()[items.get(index) - 1];
    }
}
