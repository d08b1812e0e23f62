/*
 * Checks that MathUtils.uByteToInt reads a byte as unsigned and that main prints its results,
 * capturing System.out.
 */
package utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MathUtilsTest {

	@Test
	public void uByteToIntReadsTheHighBitAsValue() {
		// The cast makes the byte -1; read unsigned, it gives 255.
		assertEquals(255, MathUtils.uByteToInt((byte)0xFF));
	}

	@Test
	public void mainPrintsTheObtainedValues() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			MathUtils.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String printed = out.toString();
		// The appended separator makes the value end the line, so "31" cannot match inside a
		// longer number.
		assertTrue(printed, printed.contains("Valor obtenido: 255" + System.lineSeparator()));
		assertTrue(printed, printed.contains("Valor obtenido: 31" + System.lineSeparator()));
	}
}
