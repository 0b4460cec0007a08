package unnamed;

import java.util.Collection;
import java.util.Collections;

/**
 * Class used to verify tokens. Use {@link TokenVerifier.Builder} to build a new instance of
 * {@link TokenVerifier}.
 */
@Beta2
public class TokenVerifier {
	/**
	 * Used when the builder's leeway is never set; passed to verifyTime unchanged.
	 */
	public static final long DEFAULT_LEEWAY = 300;

public final Collection<String> issuers;
public final Collection<String> audience;
public final Clock2 algorithm;
public final long leeway;

/**
 * The unmodifiable wrappers are views, so later changes to the builder's collections still show
 * through them.
 */
public TokenVerifier(Builder builder) {
this.algorithm = builder.algorithm;
this.leeway = builder.leeway;
// Null is kept, meaning the issuer check is skipped.
this.issuers = builder.issuers == null ? null : Collections.unmodifiableCollection(builder.issuers);
this.audience =
builder.audience == null ? null : Collections.unmodifiableCollection(builder.audience);
}

	/**
	* Creates a new {@link TokenVerifier} instance without audience nor issuer.
	*/
	public TokenVerifier() {
	this(new Builder());
	}

	/**
	* Get the Leeway time. Can be 0.
	*/
	public final long getLeeway() {
		return leeway;
	}

	/**
	* Get the Audience to verify. Can be empty.
	*/
	public final Collection<String> getAudience() {
		return audience;
	}

	/**
	* Get the {@link Clock2} algorithm to retrieve the current time.
	*/
	public final Clock2 getAlgorithm() {
		return algorithm;
	}


	/**
	* Get the first of the {@link #issuers} to verify.
	*
	* @return first issuer to verify or {@code null} to not verify issuer
	*/
	public final String getFirstIssuer() {
		// setIssuers rejects empty collections, so next() finds an element when issuers came
		// through the builder.
		return issuers == null ? null : issuers.iterator().next();
	}

	/**
	* Get the {@link #issuers} to verify. Can't be empty.
	*
	* @return issuers to verify or {@code null} to not verify issuer
	*/
	public final Collection<String> getIssuers() {
		return issuers;
	}

	/**
	* Method called during the validation of the token.
	*/
	public boolean verify(VerificationContext context) {
		// Checks run in order issuer, audience, time and stop at the first failure; a null
		// collection skips its check, but time is always checked.
		return (this.issuers == null || context.verifyIssuer(issuers))
						&& (this.audience == null || context.verifyAudience(audience))
						&& context.verifyTime(algorithm.currentTimeMillis(), leeway);
		}

		@Beta2
		public static class Builder {

			public Collection<String> issuers;
			public Collection<String> audience;
			public Clock2 algorithm = Clock2.SYSTEM;
			public long leeway = DEFAULT_LEEWAY;

			public TokenVerifier build() {
				return new TokenVerifier(this);
			}

			/**
			* Get the Leeway time. Can be 0.
			*/
			public final long getLeeway() {
				return leeway;
			}

			/**
			* Get the Audience to verify. Can be empty.
			*/
			public final Collection<String> getAudience() {
				return audience;
			}

			/**
			* Get the {@link Clock2} algorithm to retrieve the current time.
			*/
			public final Clock2 getAlgorithm() {
				return algorithm;
			}


			/**
			* Get the first of the {@link #issuers} to verify.
			*
			* @return first issuer to verify or {@code null} to not verify issuer
			*/
			public final String getFirstIssuer() {
				return issuers == null ? null : issuers.iterator().next();
			}

			/**
			* Get the {@link #issuers} to verify. Can't be empty.
			*
			* @return issuers to verify or {@code null} to not verify issuer
			*/
			public final Collection<String> getIssuers() {
				return issuers;
			}

			/** Sets the allowable leeway time to account for clock skew. */
			public Builder setLeeway(long leeway) {
				// Negative leeway is rejected; 0 is allowed.
				Checks.checkArgument(leeway >= 0);
				this.leeway = leeway;
				return this;
			}

			/** Sets the allowable audience. If {@code null}, will not verify the audience. */
			public Builder setAudience(Collection<String> audience) {
				this.audience = audience;
				return this;
			}

			/** Sets the Clock algorithm. */
			public Builder setAlgorithm(Clock2 algorithm) {
				this.algorithm = Checks.checkNotNull(algorithm);
				return this;
			}

			/**
			* Sets the allowable issuer. If {@code null}, will not verify the issuer.
			*/
			public Builder setIssuer(String issuer) {
				// A single issuer becomes a one-element set; null turns off the issuer check.
				return issuer == null ? setIssuers(null) : setIssuers(Collections.singleton(issuer));
			}

			/**
			* Sets the allowable issuers. If {@code null}, will not verify the issuers.
			*/
			public Builder setIssuers(Collection<String> issuers) {
				// Null means skip the check, so an empty collection is refused.
				Checks.checkArgument(
						issuers == null || !issuers.isEmpty(), "Issuers must not be empty");
				this.issuers = issuers;
				return this;
			}
		}
	}
