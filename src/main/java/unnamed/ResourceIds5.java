/*
 * Groups integer resource ids into drawable, id and string holders so that code can refer to them
 * by name. The values are fixed constants.
 */
package unnamed;

public final class ResourceIds5 {

    public static final class DrawableIds {
        public static final int adx_ic_other_sign_in = 2131230885;
        public static final int adx_ic_passkey = 2131230886;
        public static final int adx_ic_password = 2131230887;
    }

    public static final class IdResources {
        public static final int androidx_credential_pendingCredentialRequest = 2131361911;
    }

    public static final class StringIds {
        public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131951894;
        public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131951895;
    }
}
