package unnamed;

/** A CtmReportable model that always names its ctm. */
public interface CtmReportProvider extends CtmReportable {
    @Override
    String getCtmForReport();
}
