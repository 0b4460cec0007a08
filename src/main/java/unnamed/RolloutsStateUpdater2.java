/*
 * Turns remote config values into a rollouts state and pushes it to registered listeners on the
 * given executor. publishRolloutsState converts a config once and schedules one delivery per
 * current subscriber. addSubscriber registers a listener and then, when the current config from
 * remoteConfig.get() arrives, sends that listener alone an initial state.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class RolloutsStateUpdater2 {

  public ActivatedConfigStore remoteConfig;
  public RolloutsStateConverter rolloutsStateFactory;
  public Executor executor;
  /**
   * A set backed by ConcurrentHashMap, so adding during a publish loop doesn't throw, and a
   * listener added twice is stored once.
   */
  public Set<RolloutsStateListener> subscribers = Collections.newSetFromMap(new ConcurrentHashMap<>());

  public RolloutsStateUpdater2(
          @NonNull ActivatedConfigStore remoteConfig, @NonNull RolloutsStateConverter rolloutsStateFactory,
          @NonNull Executor executor) {
    this.remoteConfig = remoteConfig;
    this.rolloutsStateFactory = rolloutsStateFactory;
    this.executor = executor;
  }

  public void publishRolloutsState(@NonNull com.google.firebase.remoteconfig.internal.b config) {
    try {
      // Conversion happens before any scheduling, so a FirebaseRemoteConfigException means no
      // subscriber is notified for this config.
      RolloutsState rolloutsState = rolloutsStateFactory.convert(config);
      for (RolloutsStateListener subscriber : subscribers) {
        executor.execute(() -> subscriber.onRolloutsStateChanged(rolloutsState));
      }
    } catch (FirebaseRemoteConfigException exception) {
      Log.w(
              "FirebaseRemoteConfig",
              "Exception publishing RolloutsState to subscribers. "
                      + "Continuing to listen for changes.",
              exception);
    }
  }

  public void addSubscriber(@NonNull RolloutsStateListener subscriber) {
    subscribers.add(subscriber);

    //新订阅者先用当前已有的配置推送一次状态

    Task task = remoteConfig.get();


    // Only success is handled: if the task fails, the new subscriber gets no initial state and
    // waits for the next publish. Nothing orders this push against a concurrent
    // publishRolloutsState.
    task.addOnSuccessListener(
            executor,
            config -> {
              try {
                com.google.firebase.remoteconfig.internal.b realtimeConfig = (com.google.firebase.remoteconfig.internal.b) task.getResult();
                // A null result skips the initial push without logging.
                if (realtimeConfig != null) {
                  RolloutsState rolloutsState =
                          rolloutsStateFactory.convert(realtimeConfig);

                  executor.execute(() -> subscriber.onRolloutsStateChanged(rolloutsState));
                }
              } catch (FirebaseRemoteConfigException exception) {
                Log.w(
                        "FirebaseRemoteConfig",
                        "Exception publishing RolloutsState to subscriber. "
                                + "Continuing to listen for changes.",
                        exception);
              }
            });
  }
}
