/*
 * Cuts the paid order info out of a payment answer. It then checks its sign by hashing, with MD5,
 * the content before &sign_type= joined to the key.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * A payment client's answer, "resultStatus={..};memo={..};result={..}", whose result is the order info
 * it paid, as the server signed it: content&sign_type="MD5"&sign="md5(content + key)".
 */
public class PayResultParser {
    private final String paid;

    public PayResultParser(String result) {
        int at = result.indexOf("result={");
        // Without result={ the paid text is empty. Otherwise it runs from after the 8 characters
        // of result={ up to the last closing brace.
        paid = at < 0 ? "" : result.substring(at + 8, result.lastIndexOf('}'));
    }

    /** 0: nothing signed to check; 1: the sign does not match the key; 2: it does. */
    public int verify(String key) throws Exception {
        int at = paid.indexOf("&sign_type=");
        if (at < 0) {
            return 0;
        }
        // The sign runs from after sign=" to the last character, which drops the closing quote.
        String sign = paid.substring(paid.indexOf("sign=\"", at + 11) + 6, paid.length() - 1);
        byte[] digest = MessageDigest.getInstance("MD5").digest((paid.substring(0, at) + key).getBytes("UTF-8"));
        // The digest is printed as 32 lowercase, zero-padded hex digits, so a hash that starts
        // with a zero byte still compares equal.
        return String.format("%032x", new BigInteger(1, digest)).equals(sign) ? 2 : 1;
    }
}
