/*
 * Helpers for RSA signature checks on server data. buildSignString turns a parameter map into a
 * canonical key=value string. verifySignature hashes the content with Md5Util and checks a base64
 * SHA1withRSA signature over that digest string, using a base64 X.509 public key. Any exception
 * during verification is logged and reported as false instead of being thrown.
 */
package com.lorleno.sports.common.im;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Map;

import android.util.Base64;
import util.Md5Util;
import logging.Logger;

public class RsaSignatureUtils {

    /**
     * Expects base64 of an X.509 encoded RSA public key. Bad base64 or bad key data throws, and
     * verifySignature catches it.
     */
    private static PublicKey parsePublicKey(String base64Key) throws Exception {
        // 解码 Base64 公钥
        byte[] keyBytes = Base64.decode(base64Key, Base64.DEFAULT);

        // 创建公钥规范
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

        // 获取 RSA 密钥工厂
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");

        // 返回生成的公钥
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * Keys are sorted in natural String order, by UTF-16 code unit, so uppercase sorts before
     * lowercase. Empty keys are skipped, and values are appended unescaped, with null printed as
     * "null". Example: {b=2, a=1, A=0} gives "A=0&a=1&b=2".
     */
    public static String buildSignString(Map<String, String> params) {
        // 1. 按照参数名的字典序排序
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);

        StringBuilder sb = new StringBuilder();

        // 2. 拼接参数键值对
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            // The separator goes before each pair except the first one written, so skipped keys
            // leave no stray "&".
            if (sb.length() > 0) {
                sb.append("&");
            }

            sb.append(key).append("=").append(params.get(key));
        }

        return sb.toString();
    }

    /**
     * 验证
     *
     * @param content      被加签的数据内容
     * @param sign         被加签返回的签名数据
     * @param publicServe  RSA验签时使用的公钥
     * @return boolean
     */
    public static Boolean verifySignature(String content, String sign, String publicServe) {
        // Empty content returns false at once. An empty sign or key is only logged, and the result
        // then comes from the steps below.
        if (TextUtils.isEmpty(content)) {
            return Boolean.FALSE;
        }

        if (TextUtils.isEmpty(sign)) {
            Logger.log("RSAUtils", "被加签获得的sign不能为空");
        }

        if (TextUtils.isEmpty(publicServe)) {
            Logger.log("RSAUtils", "验签公钥不能为空");
        }

        boolean verifyResult = false;
        try {
            Logger.log("RSAUtils", "验签 1.被加签内容：" + content);
            // The signature is checked over the UTF-8 bytes of this MD5 string, not over the
            // content itself, so the signer must have signed the same digest string.
            String intiPassword = Md5Util.md5(content);
            Logger.logFormat("RSAUtils", "验签 2.被加签内容做MD5加密：{}", intiPassword);
            Logger.logFormat("RSAUtils", "验签 3.被加签获得的sign：{}", sign);

            PublicKey publicKey = parsePublicKey(publicServe);
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            signature.update(intiPassword.getBytes(StandardCharsets.UTF_8));
            verifyResult = signature.verify(Base64.decode(sign, Base64.DEFAULT));
            Logger.log("RSAUtils", "验签 4.验签结果：" + verifyResult);
        } catch (Exception e) {
            Logger.log("RSAUtils", "验签失败");
        }
        return verifyResult;
    }
}
