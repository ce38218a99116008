import com.codename1.impl.CodenameOneImplementation;
import com.codename1.impl.javase.JavaSEPort;

public final class ScreenFactory {
	private static ScreenFactory instance = new ScreenFactory();
	protected  ScreenFactory(){
	}
	/**
	 * Returns a new JavaSEPort on every call.
	 */
	public static CodenameOneImplementation create(){
		return new JavaSEPort();
	}
	
}
