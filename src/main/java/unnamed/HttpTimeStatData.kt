package unnamed

/**
 * Most timings start at 0, but total, step, SSL, TCP, task, gateway and service times start at -1.
 */
data class HttpTimeStatData(
    var conn_ts: Long = 0,// 建立连接耗费时间 ms
    var dns_ts: Long = 0,// Dns解析域名耗费时间
    var reqH_ts: Long = 0,// 发送请求头耗费时间ms
    var reqB_ts: Long = 0,// 发送请求体耗费时间ms
    var resH_ts: Long = 0,// 接收响应头耗费时间ms
    var resB_ts: Long = 0,// 接收响应体耗费时间ms
    var rt_ts: Long = -1,// 请求响应total time
    var event_ts: Long = -1, //3步骤耗费时间ms
    var ssl_ts: Long = -1,// ssl解析时间 ms
    val tcp_ts: Long = -1,// tcp request time
    var task_ts: Long = -1,
    var gw_rt: Long = -1,
    var service_rt: Long = -1,
)
