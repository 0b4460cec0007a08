/*
 * Gets and sets a Configuration's locales through Configuration.getLocales and setLocales, which
 * exist from API 24. The outer methods wrap the LocaleList with o4b.o and unwrap it with n().
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class LocaleListWrapper {

    @m0g(24)
    public static class Api24Impl {
        public static LocaleList getLocales(Configuration configuration) {
            return configuration.getLocales();
        }

        public static void setLocales(Configuration configuration, o4b locales) {
            configuration.setLocales((LocaleList) locales.n());
        }
    }

    public static o4b getLocales(Configuration configuration) {
        return o4b.o(Api24Impl.getLocales(configuration));
    }

    public static void setLocales(Configuration configuration, o4b locales) {
        Api24Impl.setLocales(configuration, locales);
    }
}
