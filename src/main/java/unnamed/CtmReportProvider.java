package unnamed;

/** The name the goods models use for CtmReportable. */
public interface CtmReportProvider extends CtmReportable {
}
