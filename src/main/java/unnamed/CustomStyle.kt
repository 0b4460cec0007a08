package unnamed

/** A push message's custom style (its "customStyle" JSON); nothing reads its fields. */
class CustomStyle
