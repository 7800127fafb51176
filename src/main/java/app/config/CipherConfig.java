/*
 * Static holder of a cipher key and IV, each built by StringHelper.combine.
 */
package app.config;

import app.constants.StringHelper;

public class CipherConfig {

    public static String cipherKey = StringHelper.combine("", "");
    public static String cipherIv = StringHelper.combine("", "");
}
