package com.aldabex.mobile.auth

/** The device's key store can't attest keys (before API 23). */
object AttestationNotSupportedError : Throwable("key attestation is not supported on this device")

/** The server gave no attestation challenge. */
class AttestationChallengeException(message: String) : Exception(message)

/** The server refuses this device for good: authentication stops instead of going on without a token. */
object NonRecoverableAttestationError : Throwable("the server refused the device's certificate")
