package utilities;

public class MathUtils {

	 /**
	  * Masking removes sign extension, giving 0..255; (byte)0xFF is -1 and returns 255.
	  */
	 public static int uByteToInt (byte b){
	 	return (b & 0xFF);
	}
	
	/*
	 * Programa de prueba para probar las clases y funciones desarrolladas
	 */
	public static void main(String [] args){
		
		System.out.println("Valor esperado: 255 (0xFF)");
		System.out.println("Valor obtenido: "+uByteToInt((byte)0xFF));
		System.out.println("Valor esperado: 31 (0x1F)");
		System.out.println("Valor obtenido: "+uByteToInt((byte)0x1F));
	
	}
	
}
