/*
 * Supplies a list of strings for reports; the list and its elements may be null.
 */
package unnamed

interface ReportDataSource {
  fun getCtmForReports(): List<String?>?
}
