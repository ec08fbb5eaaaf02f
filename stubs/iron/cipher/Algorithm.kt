// Stand-in for the unavailable "iron" library: names the key an AndroidCipher uses.
package iron.cipher

enum class Algorithm {
    RSA_ECB_PKCS1_PADDING
}
