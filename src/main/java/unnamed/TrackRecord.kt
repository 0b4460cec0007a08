/*
 * A mutable holder whose fields default to zero or null, with no logic of its own.
 */
package unnamed

class TrackRecord {
  var startTime: Long = 0
  var duration: Long = 0
  var title: String? = null
  var url: String? = null
  var source: String? = null
  var count: Int = 0
  var level: Int = 0
  var size: Long = 0
  var state: Int = 0
  var offset: Long = 0
  var endTime: Long = 0
}
