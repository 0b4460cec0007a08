/*
 * Inline FragmentManager extensions that open one transaction, run the caller's lambda with it as
 * receiver, then commit it once. The flags choose among four commit calls: asynchronous or
 * immediate, with or without allowing state loss.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * 在同一个 FragmentTransaction 中执行 [body]，随后以 `commit` 提交。
 *
 * @param allowStateLoss 是否允许状态丢失
 * @param body 事务配置委托，内部对同一个 FragmentTransaction 进行所有增删改操作
 */
inline fun FragmentManager.commitTransaction(
    allowStateLoss: Boolean = false,
    body: (FragmentTransaction.() -> Unit),
) {
    val transaction = beginTransaction()
    transaction.body()
    // With false, commit throws once the manager's state is saved, e.g. after onSaveInstanceState;
    // true skips that check, and the change can be lost on restore.
    if (allowStateLoss) {
        transaction.commitAllowingStateLoss()
    } else {
        transaction.commit()
    }
}

/**
 * 在同一个 FragmentTransaction 中执行 [body]，随后以 `commitNow` 立即提交。
 */
@DeprecatedAnnotation2
inline fun FragmentManager.commitNowTransaction(
    allowStateLoss: Boolean = false,
    body: (FragmentTransaction.() -> Unit),
) {
    val transaction = beginTransaction()
    transaction.body()
    if (allowStateLoss) {
        transaction.commitNowAllowingStateLoss()
    } else {
        transaction.commitNow()
    }
}

/**
 * 根据 [now] 选择 `commitNow` 或 `commit` 提交事务。
 */
@Deprecated("Use commit { .. } or commitNow { .. } extensions")
inline fun FragmentManager.commitWithMode(
    now: Boolean = false,
    allowStateLoss: Boolean = false,
    body: (FragmentTransaction.() -> Unit),
) {
    val transaction = beginTransaction()
    transaction.body()
    // now=true behaves like commitNowTransaction and now=false like commitTransaction, with the
    // same allowStateLoss choice.
    if (now) {
        if (allowStateLoss) {
            transaction.commitNowAllowingStateLoss()
        } else {
            transaction.commitNow()
        }
    } else {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }
}
