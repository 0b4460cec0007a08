package unnamed

// 1日あたりのミリ秒数
const val MILLIS_PER_DAY = 24 * 60 * 60 * 1000
