package unnamed;

/** Something on screen whose exposure is reported by its ctm (tracking code). */
public interface CtmReportable {
    String getCtmForReport();
}
