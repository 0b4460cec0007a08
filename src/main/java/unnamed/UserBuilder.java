/*
 * Collects the fields of a com.twitter.sdk User one setter at a time and creates the User in
 * build. Each setter assigns a single field and returns this, so calls chain and can come in any
 * order. build passes every field positionally to the User constructor, and each call makes a new
 * User from the current values, so it can be called more than once. Unset fields carry Java
 * defaults, except id, which starts at -1.
 */
package unnamed;

import com.twitter.sdk.android.core.models.User;

import java.util.List;

public class UserBuilder {
    public String profileLinkColor;
    public boolean verified;
    public boolean protectedUser;
    public String url;
    public String timeZone;
    public String withheldInCountries;
    public String withheldScope;
    public String translatorType;
    public boolean following;
    public int statusesCount;
    public String profileSidebarBorderColor;
    public String profileSidebarFillColor;
    public boolean showAllInlineMedia;
    public List<String> withheldList;
    public String extra;

    /**
     * tweetCount is a separate field from statusesCount; each has its own setter, and both are
     * passed to build.
     */
    public int tweetCount;

    public boolean contributorsEnabled;
    public String createdAt;
    public boolean defaultProfile;
    public boolean defaultProfileImage;
    public String description;
    public String email;
    public ProfileEntities entities;
    public int favouritesCount;
    public boolean followRequestSent;
    public int followersCount;
    public int friendsCount;
    public boolean geoEnabled;
    /**
     * -1 is what build passes when setId is never called, whereas the other numeric fields default
     * to zero.
     */
    public long id = -1;
    public String idStr;
    public boolean translator;
    public String lang;
    public int listedCount;
    public String location;
    public String name;
    public String profileBackgroundColor;
    public String profileBannerUrl;
    public String profileImageUrlHttps;
    public boolean profileUseBackgroundImage;
    public String screenName;
    public String statusText;
    public dgj pinnedTweet;

    public UserBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public UserBuilder setTimeZone(String timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    public UserBuilder setWithheldInCountries(String withheldInCountries) {
        this.withheldInCountries = withheldInCountries;
        return this;
    }

    public UserBuilder setWithheldScope(String withheldScope) {
        this.withheldScope = withheldScope;
        return this;
    }

    public UserBuilder setProfileLinkColor(String profileLinkColor) {
        this.profileLinkColor = profileLinkColor;
        return this;
    }

    public UserBuilder setVerified(boolean verified) {
        this.verified = verified;
        return this;
    }

    /**
     * The parameter is named isProtected, but it sets protectedUser, the flag build passes right
     * after verified.
     */
    public UserBuilder setProtectedUser(boolean isProtected) {
        this.protectedUser = isProtected;
        return this;
    }

    public UserBuilder setTranslatorType(String translatorType) {
        this.translatorType = translatorType;
        return this;
    }


    /**
     * following and followRequestSent are separate booleans with separate setters, and both reach
     * build.
     */
    public UserBuilder setFollowing(boolean following) {
        this.following = following;
        return this;
    }

    public UserBuilder setPinnedTweet(dgj pinnedTweet) {
        this.pinnedTweet = pinnedTweet;
        return this;
    }

    public UserBuilder setStatusesCount(int statusesCount) {
        this.statusesCount = statusesCount;
        return this;
    }

    public UserBuilder setProfileSidebarBorderColor(String profileSidebarBorderColor) {
        this.profileSidebarBorderColor = profileSidebarBorderColor;
        return this;
    }

    public UserBuilder setProfileSidebarFillColor(String profileSidebarFillColor) {
        this.profileSidebarFillColor = profileSidebarFillColor;
        return this;
    }

    public UserBuilder setTweetCount(int tweetCount) {
        this.tweetCount = tweetCount;
        return this;
    }

    public UserBuilder setShowAllInlineMedia(boolean showAllInlineMedia) {
        this.showAllInlineMedia = showAllInlineMedia;
        return this;
    }

    /**
     * Stores the caller's list reference, so changes the caller makes to that list before build
     * also reach the User.
     */
    public UserBuilder setWithheldList(List<String> withheldList) {
        this.withheldList = withheldList;
        return this;
    }

    public UserBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    /**
     * No field is checked here; null strings and zero counts are passed on unchanged.
     */
    public User build() {
        // Arguments are positional, and many neighbours share a type, such as the Strings from
        // profileBackgroundColor to profileImageUrlHttps, so swapping two of them still compiles
        // but puts each value into the other's slot.
        return new User(contributorsEnabled, createdAt, defaultProfile,
                defaultProfileImage, description, email, entities,
                favouritesCount, followRequestSent, followersCount,
                friendsCount, geoEnabled, id, idStr, translator, lang,
                listedCount, location, name, profileBackgroundColor,
                profileBannerUrl, profileImageUrlHttps,
                profileUseBackgroundImage, screenName, statusText, url,
                timeZone, withheldInCountries, withheldScope, profileLinkColor,
                verified, protectedUser, translatorType, following, pinnedTweet,
                statusesCount, profileSidebarBorderColor, profileSidebarFillColor,
                tweetCount, showAllInlineMedia, withheldList, extra);
    }

    public UserBuilder setContributorsEnabled(boolean contributorsEnabled) {
        this.contributorsEnabled = contributorsEnabled;
        return this;
    }

    public UserBuilder setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public UserBuilder setDefaultProfile(boolean defaultProfile) {
        this.defaultProfile = defaultProfile;
        return this;
    }

    public UserBuilder setDefaultProfileImage(boolean defaultProfileImage) {
        this.defaultProfileImage = defaultProfileImage;
        return this;
    }

    public UserBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * As with every String setter, a null is stored as is and passed to build.
     */
    public UserBuilder setEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * Stores the ProfileEntities reference as given, and build passes that same reference.
     */
    public UserBuilder setEntities(ProfileEntities entities) {
        this.entities = entities;
        return this;
    }

    public UserBuilder setFavouritesCount(int favouritesCount) {
        this.favouritesCount = favouritesCount;
        return this;
    }

    public UserBuilder setFollowRequestSent(boolean followRequestSent) {
        this.followRequestSent = followRequestSent;
        return this;
    }

    public UserBuilder setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
        return this;
    }

    public UserBuilder setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
        return this;
    }

    public UserBuilder setGeoEnabled(boolean geoEnabled) {
        this.geoEnabled = geoEnabled;
        return this;
    }

    /**
     * id and idStr are set independently and nothing here keeps them in step, so build passes
     * whatever each was last given.
     */
    public UserBuilder setId(long id) {
        this.id = id;
        return this;
    }

    public UserBuilder setIdStr(String idStr) {
        this.idStr = idStr;
        return this;
    }

    public UserBuilder setTranslator(boolean translator) {
        this.translator = translator;
        return this;
    }

    public UserBuilder setLang(String lang) {
        this.lang = lang;
        return this;
    }

    public UserBuilder setListedCount(int listedCount) {
        this.listedCount = listedCount;
        return this;
    }

    public UserBuilder setLocation(String location) {
        this.location = location;
        return this;
    }

    public UserBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public UserBuilder setProfileBackgroundColor(String profileBackgroundColor) {
        this.profileBackgroundColor = profileBackgroundColor;
        return this;
    }

    public UserBuilder setProfileBannerUrl(String profileBannerUrl) {
        this.profileBannerUrl = profileBannerUrl;
        return this;
    }

    public UserBuilder setProfileImageUrlHttps(String profileImageUrlHttps) {
        this.profileImageUrlHttps = profileImageUrlHttps;
        return this;
    }

    public UserBuilder setProfileUseBackgroundImage(boolean profileUseBackgroundImage) {
        this.profileUseBackgroundImage = profileUseBackgroundImage;
        return this;
    }

    public UserBuilder setScreenName(String screenName) {
        this.screenName = screenName;
        return this;
    }

    public UserBuilder setStatusText(String statusText) {
        this.statusText = statusText;
        return this;
    }
}
