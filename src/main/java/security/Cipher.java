package security;

/**
 * Stands where the app decrypts its hidden strings (app.constants.StringHelper.combine: the text and
 * its key). The hidden values are not in this tree and nothing is decrypted: every call gives "".
 */
public class Cipher {
    public String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
