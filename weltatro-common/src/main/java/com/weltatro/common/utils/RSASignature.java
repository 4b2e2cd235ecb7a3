/*
 * Checks an RSA signature over a UTF-8 string against a base64 X.509 public key, using
 * SHA256withRSA or SHA1withRSA. Any exception is logged and turned into false, including a
 * malformed key, bad base64 or an unknown algorithm, so the method never throws.
 */
package com.weltatro.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RSA签名验签
 */
public class RSASignature
{
    private static final Logger log = LoggerFactory.getLogger(RSASignature.class);

    /**
     * 公钥验签
     *
     * @param data      签名原文
     * @param sign      base64签名
     * @param publicKey base64公钥
     * @param rsa2      true为SHA256withRSA，false为SHA1withRSA
     */
    public static boolean verifySignByPublicKey(String data, String sign, String publicKey, boolean rsa2)
    {
        try
        {
            // The MIME decoder ignores line breaks, so a key wrapped over several lines still
            // decodes.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initVerify(key);
            // The text is signed as UTF-8 bytes, so the signer must have used the same encoding or
            // the check fails.
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getMimeDecoder().decode(sign));
        }
        catch (Exception e)
        {
            log.warn("验签异常：{}", e.getMessage());
            return false;
        }
    }
}
