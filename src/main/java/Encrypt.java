import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Provides password encryption methods 
 * which can be called from other classes.
 */
final class Encrypt {
    
    /**
     * All working values are static fields shared by every call, so each call overwrites the
     * previous one's values.
     */
    private static String s_ls_in;
    private static String s_ls_out;
    private static String s_ls_temp;
    private static String s_ls_concat;
    private static int s_li_ctr;
    private static int s_li_cnt;
    private static int s_li_temp;
    private static long s_ll_temp;
    
    private Encrypt() {
    }
    
    /**
     * Encrypts a password.
     * 
     * <p>Encryption is performed in three steps:
     * <ol><li>a random character between '@' and 'Y' is added
     *     before and after the string, which is then padded with
     *     one to three spaces to a multiple of three characters,
     * <li>each character is turned into its ASCII value minus 31
     *     as two digits; the first digits are collected in reverse
     *     order in front, the second digits in order behind,
     * <li>each group of six digits is written in base 62
     *     (0 to 9, A to Z, a to z) and left-padded with $
     *     to four characters.</ol>
     * The result is prefixed with '!'.
     *
     * @param  p_pass   the password to be encrypted
     * @return  the encrypted password
     */
    static String encryptPass(String p_pass) {
            
        s_ls_in = p_pass;
                
        // Math.round(random * 25) + 64 gives 64..89, which is '@'..'Y'.
        long l = Math.round((Math.random() * 25)) + 64;
        s_ls_in = ((char)l) + s_ls_in;
        l = Math.round((Math.random() * 25)) + 64;
        s_ls_in = s_ls_in + ((char)l);
        s_li_cnt = s_ls_in.length();
        // A length that is already a multiple of three still gets three spaces. For example, "ab"
        // becomes 4 characters, gets 2 spaces and ends up with 6.
        s_li_cnt = 3 - s_li_cnt % 3;
        s_ls_concat = "";
        for (int i = 0; i < s_li_cnt; i++) {
            s_ls_concat += " ";
        }
        s_ls_in += s_ls_concat;
        s_li_cnt = s_ls_in.length();
        
        s_ls_out = "";
        s_ls_temp = "";
        for (s_li_ctr = 0; s_li_ctr < s_li_cnt; s_li_ctr++) {
            // A space (32) becomes 1 and is written as "01", and 'A' (65) becomes 34. Only the
            // first two digits of each value are used.
            s_li_temp = s_ls_in.charAt(s_li_ctr) - 31;
            if (s_li_temp < 10) {
                s_ls_temp = "0" + s_li_temp;
            } else {
                s_ls_temp = s_li_temp + "";
            }
            s_ls_out = s_ls_temp.substring(0,1) + s_ls_out;
            s_ls_out += s_ls_temp.substring(1,2);
        }
        // n characters, with n a multiple of three, give 2n digits, a multiple of six. This keeps
        // substring(ctr-1, ctr+5) in range.
        s_ls_in = s_ls_out;
        s_ls_out = "";
        s_li_cnt = s_ls_in.length();
        
        
        // now we 'convert' each series of 6 numbers to base 62 number
        for (s_li_ctr = 1; s_li_ctr <= s_li_cnt; s_li_ctr++) {
            // This is true at positions 1, 7, 13 and so on, the start of each six-digit group.
            if ((s_li_ctr % 6) == 1 || s_li_ctr == 1) {
                s_ll_temp = Integer.parseInt(
                        s_ls_in.substring(s_li_ctr-1, s_li_ctr+5));
                s_ls_temp = "";
            	while (true) {
            	    // The remainder is taken before the division, so digits come out least
            	    // significant first and are prepended.
            	    s_li_temp = (int) (s_ll_temp % 62);
            	    s_ll_temp -= s_li_temp;
                    // 0..9 maps to '0'..'9' (+48), 10..35 to 'A'..'Z' (+55), and 36..61 to
                    // 'a'..'z' (+61).
                    if (s_li_temp >= 0 && s_li_temp <= 9) {
                        s_li_temp += 48;
                    } else if (s_li_temp >= 10 && s_li_temp <= 35) {
                        s_li_temp += 55;
                    } else if (s_li_temp >= 36 && s_li_temp <= 62) {
                        s_li_temp += 61;
                    }
                    s_ls_temp = (char)s_li_temp + s_ls_temp;
                	// A zero group still yields "0" and is padded to "$$$0".
                	if (s_ll_temp == 0) {
                 	    break;
                	}
                	s_ll_temp /= 62;
                } // while (true) end
                s_ls_concat = "";
                // 999999 is below 62^4 = 14776336, so a group never needs more than four base-62
                // digits.
                for (int i = 0; i < (4 - s_ls_temp.length()); i++) {
                    s_ls_concat += "$";
                }
                s_ls_out = s_ls_out + s_ls_concat + s_ls_temp;
            } // if ((s_li_ctr % 6) == 1 || s_li_ctr == 1) end
        } // for (s_li_ctr = 1; s_li_ctr <= s_li_cnt; s_li_ctr++) end
        s_ls_out = "!" + s_ls_out;
        return s_ls_out;
    }

    /**
     * Returns the SHA digest of the key as a string,
     * or the key itself if SHA is not available.
     */
    static String getMessageDigest(String key) {

        try {
         	// "SHA" selects SHA-1, which gives a 20-byte digest. The bytes are turned into a
         	// String using the platform charset.
         	MessageDigest md = MessageDigest.getInstance("SHA");
        	md.reset();
            md.update(key.getBytes());
            return new String(md.digest());
        } catch (NoSuchAlgorithmException e) {
           	return key;
        }
    }

} // class end
