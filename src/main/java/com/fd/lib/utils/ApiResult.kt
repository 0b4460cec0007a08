package com.fd.lib.utils

import unnamed.DataResult

/** The failed result that an ApiCallback's onError gets: unnamed.DataResult. */
typealias ApiResult<T> = DataResult<T>
