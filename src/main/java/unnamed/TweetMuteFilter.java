/*
 * Drops tweets that match mute settings. The constructor normalizes the settings into four sets:
 * keywords and hashtags go in TreeSets ordered by a locale Collator at primary strength, and users
 * and domains go in HashSets of lowercased strings. isMuted checks the author, then the hashtag,
 * symbol, URL and mention entities, then each segment of the text, and stops at the first hit.
 * filter keeps the tweets that pass. One BreakIterator is shared by every call and reset for each
 * tweet.
 */
package unnamed;

import android.text.TextUtils;

import com.twitter.sdk.android.core.models.HashtagEntity;
import com.twitter.sdk.android.core.models.MentionEntity;
import com.twitter.sdk.android.core.models.SymbolEntity;
import com.twitter.sdk.android.core.models.UrlEntity;

import java.net.IDN;
import java.text.BreakIterator;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.HttpUrl;

public class TweetMuteFilter implements TimelineFilter {

    /**
     * setText in containsMutedWord resets this iterator, so each call starts at the beginning of
     * its own text.
     */
    public final BreakIterator wordBreaker;

    /**
     * Also checked against symbol entities, so a muted $ symbol is stored without its $ and
     * matched here.
     */
    public final Set<String> mutedHashtags;

    public final Set<String> mutedKeywords;

    public final Set<String> mutedDomains;

    public final Set<String> mutedUsers;

    /**
     * TweetMuteFilter compares text within {@code tweet}s and matches this
     * with a list of muted words.
     *
     * @param muteSettings ignores tweets based on this {@code muteSettings}
     * @param locale       the {@code Locale} instance to define language region
     */
    public TweetMuteFilter(MuteSettings muteSettings, Locale locale) {
        Comparator<String> comparator = new CollatorComparator(locale);
        wordBreaker = BreakIterator.getWordInstance(locale);

        // A TreeSet treats entries the comparator calls equal as one, so keywords that differ only
        // in case or accent collapse into one entry and match either form.
        mutedKeywords = new TreeSet<>(comparator);
        mutedKeywords.addAll(muteSettings.keywords);

        mutedHashtags = new TreeSet<>(comparator);
        for (String hashtag : muteSettings.hashtags) {
            final String normalHashtag = normalizeHashtag(hashtag);
            mutedHashtags.add(normalHashtag);
        }

        mutedUsers = new HashSet<>(muteSettings.users.size());
        for (String user : muteSettings.users) {
            final String normalUser = normalizeScreenName(user);
            mutedUsers.add(normalUser);
        }

        mutedDomains = new HashSet<>(muteSettings.domains.size());
        for (String domain : muteSettings.domains) {
            final String normalDomain = normalizeDomain(domain);
            mutedDomains.add(normalDomain);
        }
    }

    public TweetMuteFilter(MuteSettings muteSettings) {
        this(muteSettings, Locale.getDefault());
    }

    public static String normalizeScreenName(String screenName) {
        if (TextUtils.isEmpty(screenName)) {
            // Null or empty input is returned as given.
            return screenName;
        }

        char firstChar = screenName.charAt(0);
        // Strips one leading ASCII or fullwidth at sign, checking only the first character.
        // Example: @@Bob gives @bob.
        if (firstChar == '@' || firstChar == '＠') {
            screenName = screenName.substring(1, screenName.length());
        }

        return screenName.toLowerCase(Locale.US);
    }

    public static String normalizeHashtag(String hashtag) {
        if (TextUtils.isEmpty(hashtag)) {
            return hashtag;
        }

        char firstChar = hashtag.charAt(0);
        // Strips one leading hash, fullwidth hash or dollar sign but keeps case, because the
        // collator-ordered set compares without case. Example: #News gives News, which matches an
        // entity text of news.
        if (firstChar == '#' || firstChar == '＃' || firstChar == '$') {
            hashtag = hashtag.substring(1, hashtag.length());
        }

        return hashtag;
    }

    public static String normalizeDomain(String domain) {
        try {
            HttpUrl url = HttpUrl.parse(domain);
            if (url == null || url.host() == null) {
                domain = IDN.toASCII(domain).toLowerCase(Locale.US);
            } else {
                domain = url.host().toLowerCase(Locale.US);
            }
        } catch (IllegalArgumentException e) {
            // Unable to convert IDN to ASCII
        }

        // If IDN conversion fails, the input is returned unchanged and not lowercased.
        return domain;
    }

    @Override
    public int size() {
        // Counts entries after normalization, so duplicates such as #tag and tag count once.
        return mutedKeywords.size() + mutedHashtags.size()
                + mutedDomains.size() + mutedUsers.size();
    }

    @Override
    public List<Tweet> filter(List<Tweet> tweets) {
        // Builds a new list in input order and returns it read-only; the input list is not
        // modified.
        List<Tweet> allowList = new ArrayList<>();
        for (int i = 0; i < tweets.size(); i++) {
            Tweet tweet = tweets.get(i);
            if (!isMuted(tweet)) {
                allowList.add(tweet);
            }
        }

        return Collections.unmodifiableList(allowList);
    }

    // Compares List<HashtagEntity> entities to mutedHashtags and checks if tweet should be muted
    public boolean hasMutedHashtag(List<HashtagEntity> entities) {
        for (HashtagEntity entity : entities) {
            // Entity text is looked up as given, without normalizeHashtag; the set's collator
            // takes care of case.
            if (mutedHashtags.contains(entity.text)) {
                return true;
            }
        }

        return false;
    }

    // Compares List<MentionEntity> entities to mutedUsers and checks if tweet should be muted
    public boolean hasMutedMention(List<MentionEntity> entities) {
        for (MentionEntity entity : entities) {
            // Mentions are normalized the same way as muted users, so case and a leading at sign
            // do not affect the match.
            final String normalScreenName = normalizeScreenName(entity.screenName);
            if (mutedUsers.contains(normalScreenName)) {
                return true;
            }
        }

        return false;
    }

    // Compares screenName to mutedUsers
    public boolean isMutedScreenName(String screenName) {
        final String normalScreenName = normalizeScreenName(screenName);
        return mutedUsers.contains(normalScreenName);
    }

    // Compares List<SymbolEntity> entities to mutedHashtags and checks if tweet should be muted
    public boolean hasMutedSymbol(List<SymbolEntity> entities) {
        for (SymbolEntity entity : entities) {
            if (mutedHashtags.contains(entity.text)) {
                return true;
            }
        }

        return false;
    }

    // Compares tweet.text to words in mutedKeywords and checks if tweet should be muted
    public boolean containsMutedWord(Tweet tweet) {
        // Segments include spaces and punctuation as well as words. Each segment is checked on its
        // own, so a keyword matches only when it equals one whole segment.
        wordBreaker.setText(tweet.text);
        int start = wordBreaker.first();
        int end = wordBreaker.next();

        while (end != BreakIterator.DONE) {
            String word = tweet.text.substring(start, end);
            if (mutedKeywords.contains(word)) {
                return true;
            }

            start = end;
            end = wordBreaker.next();
        }

        return false;
    }

    // Compares List<UrlEntity> entities to mutedDomains and checks if tweet should be muted
    public boolean hasMutedUrl(List<UrlEntity> entities) {
        for (UrlEntity entity : entities) {
            final String normalDomain = normalizeDomain(entity.expandedUrl);
            if (mutedDomains.contains(normalDomain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Filters tweet based on MuteSettings
     *
     * @param tweet the input Tweet
     * @return returns true if input tweet should be muted
     */
    public boolean isMuted(Tweet tweet) {
        if (tweet.user != null && isMutedScreenName(tweet.user.screenName)) {
            return true;
        }

        // When entities exist, its four lists are iterated directly and must be non-null.
        if (tweet.entities != null) {
            if (hasMutedHashtag(tweet.entities.hashtags)
                    || hasMutedSymbol(tweet.entities.symbols)
                    || hasMutedUrl(tweet.entities.urls)
                    || hasMutedMention(tweet.entities.mentions)) {
                return true;
            }
        }

        // The text is scanned whenever the earlier checks miss, and it must be non-null for
        // setText.
        return containsMutedWord(tweet);
    }

    public static class CollatorComparator implements Comparator<String> {

        public final Collator collator;

        public CollatorComparator(Locale locale) {
            collator = Collator.getInstance(locale);
            // Primary strength makes compare ignore differences finer than base letters, such as
            // case and accents, as defined for the locale.
            collator.setStrength(Collator.PRIMARY);
        }

        @Override
        public int compare(String s, String s2) {
            return collator.compare(s, s2);
        }
    }
}
