/*
 * Feeds one scripted standard input to KeyboardUtils and checks it across three ordered cases:
 * number and line reads, then two runs of main, then reads once the input is used up. Each case
 * consumes the lines the one before left behind, so adding, removing or reordering an input line
 * shifts every later expectation.
 */
package utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * KeyboardUtils wraps System.in once, when the class is first used, so all the input of these
 * cases is set here before that, and the cases read it in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class KeyboardUtilsTest {

	@BeforeClass
	public static void typeAllInput() {
		// Line by line: "-17" parses, "abc" and the empty line both fail as numbers, the spaced
		// line comes back unchanged, "42" and "some text" serve the first main run, and "x1" and
		// "after" the second.
		String typed = "-17\nabc\n\n  a line, as typed \n"
				+ "42\nsome text\n"
				+ "x1\nafter\n";
		System.setIn(new ByteArrayInputStream(typed.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void test1ReadIntAndReadString() throws Exception {
		assertEquals(-17, KeyboardUtils.readInt());
		assertThrows(NumberFormatException.class, KeyboardUtils::readInt);
		// A failed readInt still uses up its line, which is why readString next gets the fourth
		// line rather than "abc".
		assertThrows(NumberFormatException.class, KeyboardUtils::readInt);
		assertEquals("  a line, as typed ", KeyboardUtils.readString());
	}

	@Test
	public void test2MainEchoesTheNumberAndTheString() throws Exception {
		String printed = runMain();
		assertTrue(printed, printed.contains("The number you introduced was 42"));
		assertTrue(printed, printed.contains("'some text'"));
		// The second run gets "x1", so main reports an invalid integer and still goes on to read
		// "after".
		printed = runMain();
		assertTrue(printed, printed.contains("you didn't introduce a valid integer."));
		assertTrue(printed, printed.contains("'after'"));
	}

	@Test
	public void test3EndOfInput() throws Exception {
		// With no line left, readInt throws while readString returns null.
		assertThrows(NumberFormatException.class, KeyboardUtils::readInt);
		assertNull(KeyboardUtils.readString());
	}

	/**
	 * System.out is restored in finally so that a failing main does not keep later output
	 * captured.
	 */
	private static String runMain() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			KeyboardUtils.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}
}
