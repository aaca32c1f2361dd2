package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

/**
 * Encrypts text with an RSA public key given as Base64 X.509 (encryptText's key), PKCS#1 padded,
 * and gives the cipher text in Base64.
 */
fun encryptWithPublicKey(text: String, publicKey: String): String {
    // Malformed Base64 throws IllegalArgumentException; a key that isn't an X.509 RSA public key
    // throws InvalidKeySpecException.
    val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)))
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, key)
    // PKCS#1 v1.5 allows at most the key's byte length minus 11; a 2048-bit key takes up to 245
    // UTF-8 bytes, and longer text throws IllegalBlockSizeException. The padding is random, so the
    // same text encrypts differently each time.
    return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
}
