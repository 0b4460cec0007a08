/*
 * Turns a gender code into a label. Codes 1 and 2 read the men's and women's string resources
 * through the context, and any other code, including 0, gives an empty string.
 */
package unnamed;

import android.content.Context;

import com.fd.lib.common.CommonResources;

public class GenderLabels {
    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    public static String getGenderLabel(Context context, int gender) {
        switch (gender) {
            case GENDER_MALE:
                return context.getString(CommonResources.string.gender_men);
            case GENDER_FEMALE:
                return context.getString(CommonResources.string.gender_women);
            default:
                return "";
        }
    }
}
