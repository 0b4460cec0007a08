package unnamed;

import androidx.annotation.RequiresOptIn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 表示一个 API 是实验性的、它可能在未来被改变。
 */
@Retention(RetentionPolicy.CLASS)
@RequiresOptIn
public @interface ExperimentalApi5 {
}
