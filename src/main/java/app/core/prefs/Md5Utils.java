/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string when
 * hashing fails.
 */
package app.core.prefs;

import java.security.MessageDigest;

public class Md5Utils {

    public static String md5(String content) {
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算md5函数
            byte[] dig = md.digest(content.getBytes());
            StringBuffer buf = new StringBuffer();
            //把密文转换成十六进制的字符串形式
            for (int i = 0; i < dig.length; i++) {
                // Masking with 255 maps the signed byte to 0-255. A single-digit result such as a
                // becomes 0a through the padding below.
                int val = dig[i] & 255;
                String toHex = Integer.toHexString(val);
                if(toHex.length() == 1){
                    toHex = "0" + toHex;
                }
                buf.append(toHex);
            }
            return buf.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
