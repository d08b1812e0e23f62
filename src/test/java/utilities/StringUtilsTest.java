/*
 * Checks StringUtils' lowercase hex SHA-1 digests of strings and char arrays, its byte conversions
 * with and without a named encoding, and decoding by encoding name. It also checks that each
 * result main prints matches the value it announced just before.
 */
package utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class StringUtilsTest {

	private static final String HELLO_SHA1 = "aaf4c61ddcc5e8a2dabede0f3b482cd9aea9434d";
	/**
	 * In UTF-8, ó takes two bytes, € three and "la" one each, so wrong byte handling changes the
	 * result.
	 */
	private static final String UNICODE = "\u00f3\u20ac\u00fala";

	@Test
	public void sha1GivesTheKnownLowercaseDigest() {
		assertEquals(HELLO_SHA1, StringUtils.sha1("hello"));
		// With no argument, sha1 gives the digest of empty input.
		assertEquals("da39a3ee5e6b4b0d3255bfef95601890afd80709", StringUtils.sha1());
		assertEquals(HELLO_SHA1, StringUtils.sha1("hello".toCharArray()));
		assertEquals(StringUtils.sha1("\u00f3\u20ac\u00d1"), StringUtils.sha1("\u00f3\u20ac\u00d1".toCharArray()));
		// A lone high surrogate has no encoding, so the char array overload rejects it.
		assertThrows(IllegalArgumentException.class, () -> StringUtils.sha1(new char[] {'a', '\uD800'}));
	}

	@Test
	public void toByteWritesTheHighByteOnlyWhenNonzero() {
		assertArrayEquals(new byte[] {0x68}, StringUtils.toByte(new char[] {'h'}));
		// The euro sign's high byte 0x20 is nonzero, so it precedes the low byte 0xAC; 'h' has a
		// zero high byte and gives one byte.
		assertArrayEquals(new byte[] {0x20, (byte)0xAC}, StringUtils.toByte(new char[] {'\u20ac'}));
		assertArrayEquals(new byte[0], StringUtils.toByte(new char[0]));
	}

	@Test
	public void toByteWithEncodingGivesExactlyTheEncodedBytes() throws Exception {
		assertArrayEquals(UNICODE.getBytes(StandardCharsets.UTF_8), StringUtils.toByte(UNICODE.toCharArray(), "UTF-8"));
		// é has no US-ASCII form, so it raises an error instead of being replaced.
		assertThrows(CharacterCodingException.class, () -> StringUtils.toByte(new char[] {'\u00e9'}, "US-ASCII"));
	}

	@Test
	public void toCharDecodesWithTheEncoding() throws Exception {
		assertArrayEquals(UNICODE.toCharArray(), StringUtils.toChar(UNICODE.getBytes(StandardCharsets.UTF_8), "UTF-8"));
		assertThrows(UnsupportedEncodingException.class, () -> StringUtils.toChar(new byte[] {0x68}, "NO-SUCH-ENCODING"));
	}

	@Test
	public void mainObtainsWhatItExpects() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Printing and decoding both use UTF-8, so non-ASCII results come through unchanged.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			StringUtils.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String[] lines = out.toString("UTF-8").split("\\R");
		int obtained = 0;
		for (int i = 1; i < lines.length; i++) {
			if (lines[i].startsWith("\tObtained: ")) {
				obtained++;
				String expected = lines[i - 1];
				// The expected value is the text after the first ": " on the line before, and that
				// whole line is the failure message.
				assertEquals(expected, expected.substring(expected.indexOf(": ") + 2), lines[i].substring("\tObtained: ".length()));
			}
		}
		// Counting the pairs ensures main printed all seven comparisons, not merely that the ones
		// it printed agreed.
		assertEquals(7, obtained);
	}
}
