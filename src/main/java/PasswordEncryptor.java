import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import java.util.Base64;

/**
 * This class is responsible for protecting user passwords.  It uses
 * a one way hash that is based on the SHA-1 algorithm to encrypt the
 * password.  After a password has been encrypted it can't be deciphered.  One
 * password can be compared to an encrypted version of a different 
 * password at this point to test whether they are the same, but it is impossible
 * to return unencrypted or plain text version of it.
 *
 */
public class PasswordEncryptor {
	/**
	 * Paired by index with ESCAPE_CHARACTERS: the i-th character is replaced by the i-th digit. Of
	 * these, Base64 output can only contain '/' and '='.
	 */
	private static final char [] CHARACTERS_TO_ESCAPE = new char [] {'&', '<', '>', '\\','/', '\"', '='};
	private static final char [] ESCAPE_CHARACTERS = new char [] {'1', '2', '3', '4', '5', '6','7'}; 
	private static final char [] EMPTY = new char [] {'E', 'M', 'P', 'T', 'Y'};
	
	private MessageDigest algorithm = null;
	private boolean makeXmlSafe=false;
	private Base64.Encoder encoder;
	
	/**
	 * Initialisation.
	 */
	public PasswordEncryptor() {
		create();
	}
	
	/**
	 * Builds this object.
	 */
	public void create() {
		String algorithmStr="SHA-1";
		makeXmlSafe = true;
		encoder = Base64.getEncoder();
		try {
			algorithm= MessageDigest.getInstance(algorithmStr);
		} catch (NoSuchAlgorithmException e){
		}
	}
	/**
	 * Encrypts the non-encrypted data.
	 * 
	 * @param notEncrypted User password to add.
	 * @return Array of encrypted-pwd characters.
	 */
	public char[] encrypt(char[] notEncrypted) {
		// Empty input returns the shared EMPTY array instead of a hash. Non-empty input gives 28
		// characters: the 20-byte SHA-1 digest in Base64, with the trailing '=' turned into '7'.
		// Stored values must be compared through this same method.
		char    [] encryptedCharacters = null;
		
		if (notEncrypted.length != 0) {
			byte [] notEncryptedBytes        = getAsBytes(notEncrypted);
			
			// The digest object is reused across calls, so it is reset first. Concurrent calls on
			// one instance would mix their input.
			algorithm.reset();
			algorithm.update(notEncryptedBytes);
			
			byte [] encryptedBytes = algorithm.digest();
			
			encryptedCharacters    = encoder.encodeToString(encryptedBytes).toCharArray();
			if (makeXmlSafe == true) {
				encryptedCharacters = getXmlSafeCharacters(encryptedCharacters);
			}
		} else {
			encryptedCharacters = EMPTY;
		}
		
		return encryptedCharacters;
	}
	
	private char[] getXmlSafeCharacters(char[] characters) {
		for (int i = 0; i < characters.length; i++) {
			characters[i] = getXmlSafeCharacter(characters[i]);
		}
		
		return characters;
	}

	private char getXmlSafeCharacter(char c) {
		char xmlSafeChar = c;
		
		for (int i = 0; i < CHARACTERS_TO_ESCAPE.length; i++) {
			if (xmlSafeChar == CHARACTERS_TO_ESCAPE[i]) {
				xmlSafeChar = ESCAPE_CHARACTERS[i];
			}
		}
		
		return xmlSafeChar;
	}

	private byte[] getAsBytes(char[] characters) {
		byte [] bytes = new byte[characters.length];
		
		for (int i = 0; i < characters.length; i++) {
			bytes[i] = (byte) characters[i];
		}
		
		return bytes;
	}
}
