package unnamed

/**
    数据监听器
 */
abstract class DataObserver<DATA> : RequestCallback<DATA, DataResult<DATA>> {
  /**
   * 当请求开始
   */
  override fun onStart() {

  }

  /**
   * 请求错误
   */
  override fun onError(result: DataResult<DATA>) {

  }

  /**
   * 当请求结束，会执行onFinish
   */
  override fun onFinish() {

  }
}
