package utilities;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class StringUtils {

	// Constructor vacio para que la clase no pueda ser instanciada
	private StringUtils(){}
	
	/**
	 * Convierte un array de bytes a una cadena de texto hexadecimal
	 * @param data Array de bytes
	 * @return Cadena de texto hexadecimal
	 */
	private static String toHex(byte[] data) {
	   // Two lowercase hex digits per byte, high nibble first, so the output is twice as long as
	   // the input.
	   StringBuffer buf = new StringBuffer();
	   for (int i = 0; i < data.length; i++) {
	       // The byte is sign-extended to int before shifting, so the mask is needed: (byte)0xAB
	       // gives 0xA, not a negative value.
	       int halfbyte = (data[i] >>> 4) & 0x0F;
	       int two_halfs = 0;
	       // Runs exactly twice: first the high nibble, then the low nibble assigned at the end of
	       // the first pass.
	       do {
	           if ((0 <= halfbyte) && (halfbyte <= 9))
	               buf.append((char) ('0' + halfbyte));
	           else
	               buf.append((char) ('a' + (halfbyte - 10)));
	           halfbyte = data[i] & 0x0F;
	       } while(two_halfs++ < 1);
	   }
	   return buf.toString();
	}
	
	/**
	 * Convierte un array de char a un array de bytes
	 * @param charArray Array de char
	 * @return Array de bytes
	 */
	public static byte[] toByte(char[] charArray){
	    // Sized for two bytes per char; trimmed to the bytes actually written before returning.
	    byte[] byteArray = new byte[charArray.length << 1]; 
	    int bpos = 0;
	    
	    for (int cpos = 0; cpos < charArray.length; ++cpos) {
			// The high byte is written only when nonzero, so 'h' becomes one byte 0x68 and U+20AC
			// becomes 0x20, 0xAC; an empty array gives an empty result.
			if((byte) ((charArray[cpos] & 0xFF00) >> 8) != 0){
				byteArray[bpos] = (byte) ((charArray[cpos] & 0xFF00) >> 8);
				bpos++;
			}
			byteArray[bpos] = (byte) (charArray[cpos] & 0x00FF);
			bpos++;
		}
	    
	    return Arrays.copyOf(byteArray, bpos);
	  }
	
	/**
	 * Convierte un array de char a un array de bytes,
	 * con una codificacion especifica.
	 * @param charArray Array de char
	 * @param cod Codificacion
	 * @return Array de bytes
	 * @throws CharacterCodingException 
	 */
	public static byte[] toByte(char[] charArray, String cod) throws CharacterCodingException {
	      // An unknown encoding name throws an unchecked exception here, not
	      // CharacterCodingException.
	      Charset charset = Charset.forName(cod); 
	      CharsetEncoder encoder = charset.newEncoder();
	      CharBuffer charB = CharBuffer.wrap(charArray);
	      // Characters the encoding cannot represent, or a lone surrogate, make this throw
	      // CharacterCodingException instead of being replaced.
	      ByteBuffer byteB = encoder.encode(charB);
	      // el buffer puede tener mas capacidad que bytes codificados
	      return Arrays.copyOf(byteB.array(), byteB.limit());
	  }
	
	/**
	 * Convierte un array de bytes a un array de char,
	 * con una codificacion especifica.
	 * @param byteArray Array de bytes
	 * @param cod Codificacion
	 * @return Arrat de char
	 * @throws UnsupportedEncodingException 
	 */
	public static char[] toChar(byte[] byteArray, String cod) throws UnsupportedEncodingException {
		   // Bytes that cannot be decoded are replaced, not reported.
		   return new String(byteArray, cod).toCharArray();
	}
		
	/**
	 * Returns the SHA-1 of a specified String
	 * @param str String to be hashed.
	 * @return SHA-1 of String in hexadecimal.
	 */
	public static String sha1 (String str){
		byte[] sha1hash = new byte[40];
	    try {
	        MessageDigest md;
	        md = MessageDigest.getInstance("SHA-1");
	        byte[] bytes = str.getBytes("UTF-8");
	        md.update(bytes, 0, bytes.length);
	        // A SHA-1 digest is 20 bytes, so the returned hex string has 40 characters.
	        sha1hash = md.digest();
	         
	    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
	        e.printStackTrace();
	    }
	    
	    return toHex(sha1hash);
	}
	
	/**
	 * Returns the SHA-1 of an empty string
	 * Equivalent to sha1("");
	 * @return SHA-1 of "" in hexadecimal.
	 */
	public static String sha1 (){
		return sha1("");
	}
	
	/**
	 * Returns the SHA-1 of a specified char array
	 * @param charArray Array of char to be hashed.
	 * @return SHA-1 of the char array in hexadecimal.
	 * @throws IllegalArgumentException if the char array can't be encoded as UTF-8 (a lone surrogate).
	 */
	public static String sha1 (char[] charArray){
		byte[] sha1hash = new byte[40];
	    try {
	        MessageDigest md;
	        md = MessageDigest.getInstance("SHA-1");
	        // Uses the strict encoder, so a lone surrogate fails here while sha1(String) would
	        // replace it; for other text both overloads hash the same UTF-8 bytes.
	        byte[] bytes = toByte(charArray, "UTF-8");
	        md.update(bytes, 0, bytes.length);
	        sha1hash = md.digest();
	         
	    } catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	    } catch (CharacterCodingException e) {
	        throw new IllegalArgumentException(e);
	    }
	    
	    return toHex(sha1hash);
	}
	
	/*
	 * Programa de prueba para probar las clases y funciones desarrolladas
	 */
	public static void main(String [] args) throws UnsupportedEncodingException, CharacterCodingException{
		
		////////////////////////////////////////
		//Prueba de sha1() a una cadena de texto o una cadena vacia
		////////////////////////////////////////
		System.out.println("sha1() test:");
		System.out.println();
		System.out.println("hello:");
		System.out.println("\tExpected: aaf4c61ddcc5e8a2dabede0f3b482cd9aea9434d");
		System.out.println("\tObtained: "+sha1("hello"));
		System.out.println();
		System.out.println(" (empty string):");
		System.out.println("\tExpected: da39a3ee5e6b4b0d3255bfef95601890afd80709");
		System.out.println("\tObtained: "+sha1());
		System.out.println();
		
		////////////////////////////////////////
		//Prueba de sha1() a un array de char o de un array de char vacio
		////////////////////////////////////////
		System.out.println("hello (as character array):");
		System.out.println("\tExpected: aaf4c61ddcc5e8a2dabede0f3b482cd9aea9434d");
		System.out.println("\tObtained: "+sha1(new char[] {'h','e','l','l','o'}));
		System.out.println();
		System.out.println("\u00f3\u20ac\u00d1 (unicode characters, as char array):");
		// The expected value comes from the String overload, so this checks that both overloads
		// agree on non-ASCII text.
		System.out.println("\tExpected: "+sha1("\u00f3\u20ac\u00d1"));
		System.out.println("\tObtained: "+sha1("\u00f3\u20ac\u00d1".toCharArray()));
		System.out.println();
		System.out.println(" (empty string, as char array):");
		System.out.println("\tExpected: da39a3ee5e6b4b0d3255bfef95601890afd80709");
		System.out.println("\tObtained: "+sha1("".toCharArray()));
		
		System.out.println();
		System.out.println();
		
		////////////////////////////////////////
		// Prueba de la conversion de char[] a byte[] con codificacion UTF-8
		////////////////////////////////////////
		System.out.println("toByte() test:");
		System.out.println();
		System.out.println("hello:");
		System.out.println("\tEexpected: "+new String("hello".getBytes("UTF-8"), "UTF-8"));
		// For ASCII input each char gives one byte, matching UTF-8, so the decoded text should
		// equal the input.
		System.out.println("\tObtained: "+new String(toByte("hello".toCharArray()) , "UTF-8"));
		System.out.println();
		System.out.println("\u00f3\u20ac\u00fala (unicode characters):");
		System.out.println("\tExpected: "+new String("\u00f3\u20ac\u00fala".getBytes("UTF-8"), "UTF-8"));
		System.out.println("\tObtained: "+new String(toByte("\u00f3\u20ac\u00fala".toCharArray(), "UTF-8") , "UTF-8"));
		System.out.println();
	
	}

}
