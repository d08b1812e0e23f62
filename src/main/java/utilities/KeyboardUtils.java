package utilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class KeyboardUtils {

	/**
	 * One reader shared by every call, so input it has already buffered is not lost between reads.
	 */
	private static BufferedReader buffer = new BufferedReader(new InputStreamReader(System.in));
	
	// Constructor vacio para que la clase no pueda ser instanciada
	private KeyboardUtils(){}
	
	/**
	 * Lee de teclado un numero entero
	 * @return el numero entero
	 * @throws NumberFormatException si no se introduce un numero entero
	 * @throws IOException Error de escritura/lectura
	 */
	public static int readInt() throws NumberFormatException, IOException{
		// At end of input readLine returns null, which parseInt also rejects with
		// NumberFormatException.
		return Integer.parseInt(buffer.readLine());
	}
	
	/**
	 * Lee de teclado una cadena de texto
	 * @return la cadena de texto
	 * @throws IOException Error de escritura/lectura
	 */
	public static String readString() throws IOException{
			// Returns null at end of input.
			return buffer.readLine();
	}
		
	/*
	 * Programa de prueba para probar las clases y funciones desarrolladas
	 */
	public static void main(String [] args) throws IOException{
		
		System.out.println("Introduce an integer:");
		// Initialised so the compiler accepts its use below; it is printed only when parsing
		// succeeded.
		int n=0;
		boolean error = false;
		try{
			n = KeyboardUtils.readInt();
		} catch (NumberFormatException e){
			System.out.println("you didn't introduce a valid integer.");
			error = true;
		}
		if(!error) System.out.println("The number you introduced was "+n);
		
		System.out.println("Introduce a String:");
		System.out.println("The string you introduced was: '"+readString()+"'");
	}

}
