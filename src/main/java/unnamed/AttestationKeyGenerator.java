package unnamed;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

import com.aldabex.mobile.common.FtrLogger;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;


/**
 * Generates an EC keypair in the Android Keystore for key attestation.
 */
public final class AttestationKeyGenerator {

    public static final kotlin.Lazy lazyConfig = kotlin.LazyKt.lazy(
            com.aldabex.mobile.auth.AndroidKeyStoreLoader.INSTANCE
    );

    public static final AttestationKeyGenerator INSTANCE = new AttestationKeyGenerator();

    /**
     * Generates a keypair bound to the given attestation challenge. On failure it retries
     * without device properties while attempts remain, otherwise the failure is thrown.
     */
    public static final KeyPair generateKeyPair(byte[] challenge, boolean useStrongBox, int attemptsCount) {
        // Any failure from the keystore lands in the catch, which retries or rethrows.
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("m_aldabex_att_kp", 12)
                    .setDigests("SHA-256").setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"));
            int sdkInt = Build.VERSION.SDK_INT;
            // The challenge is always set, so the key's attestation is bound to the caller's
            // bytes.
            builder.setAttestationChallenge(challenge);
            // Device properties are only requested on API 31 and later. Retries never request
            // them, because they pass false.
            if (useStrongBox && sdkInt >= 31) {
                builder.setDevicePropertiesAttestationIncluded(true);
            }
            keyPairGenerator.initialize(builder.build());
            return keyPairGenerator.generateKeyPair();
        } catch (Throwable failure) {
            FtrLogger.error("FTRAndroidKeyStore", "Key generation failed: " + failure.getMessage());
            // attemptsCount counts the retries left. A value of 2 allows up to three tries, and
            // zero or less allows only one.
            if (attemptsCount <= 0) {
                // Passes the original throwable on unchanged, including checked exceptions that
                // are not declared.
                throw AttestationKeyGenerator.<RuntimeException>sneakyThrow(failure);
            }
            return generateKeyPair(challenge, false, attemptsCount - 1);
        }
    }

    /** The Android key store (loaded once). */
    public final java.security.KeyStore getKeyStore() {
        return (java.security.KeyStore) lazyConfig.getValue();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
