/*
 * Runs as an action on a session. For each session it records one impression analytics event and
 * then calls the account service's verify-credentials request. IO and runtime failures from either
 * step are swallowed, so callers never learn whether the check succeeded.
 */
package unnamed;

import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;

/**
 * CredentialsVerifier calls VerifyCredentials endpoint against a user session.
 */
public class CredentialsVerifier implements SessionAction<TwitterSession> {

    // Analytics Event Fields
    public static final String PLATFORM = "android";
    public static final String CATEGORY = "credentials";
    public static final String EMPTY_FIRST = "";
    public static final String EMPTY_SECOND = "";
    public static final String EMPTY_THIRD = "";
    public static final String EVENT_NAME = "impression";

    /**
     * The factory supplies a fresh AccountService for each session passed to accept.
     */
    public final AccountServiceFactory factory;
    public final EventTracker2 analytics;

    public CredentialsVerifier(final AccountServiceFactory factory, final EventTracker2 analytics) {
        this.factory = factory;
        this.analytics = analytics;
    }

    /**
     * The no-argument form builds its own factory and gets its tracker from EventTrackerFactory.
     */
    public CredentialsVerifier() {
        this.factory = new AccountServiceFactory();
        this.analytics = EventTrackerFactory.create();
    }

    public final void sendImpressionEvent() {
        // With no tracker the event is skipped, but accept still goes on to verify credentials.
        if (analytics == null) {
            return;
        }

        final ComposerConfig[] configArray = new ComposerConfig[1];
        // A single config is built with platform "android", category "credentials" and event
        // "impression", and the component fields are left empty.
        configArray[0] = new ComposerConfig.Builder().platform(PLATFORM).category
                (CATEGORY).componentName(EMPTY_FIRST).componentContent(EMPTY_SECOND)
                .componentDescription(EMPTY_THIRD).eventName(EVENT_NAME).build();

        analytics.track(configArray);
    }

    @Override
    public void accept(TwitterSession session) {
        // This runs outside the try, so an exception from creating the service reaches the caller.
        final AccountService service = factory.create(session);
        try {
            sendImpressionEvent();
            // The response from execute is discarded; only a thrown exception would differ, and
            // that is swallowed below.
            service.verifyCredentials(true, false, false).execute();
        } catch (IOException e) {
            //Ignore
        } catch (RuntimeException e) {
            //Ignore
        }
    }

    /**
     * Factory for account services.
     */
    public static class AccountServiceFactory {
        public AccountService create(TwitterSession session) {
            return new AccountServiceImpl(session).create();
        }
    }
}
