package unnamed;

import com.fd.lib.eventcenter.model.ExtraContext;

/** Gives each event the app's name and the device and session context it happened in. */
public interface ExtraContextProvider {
    String getAppName();

    ExtraContext getContext();

    default String getAid() {
        return getAppName();
    }
}
