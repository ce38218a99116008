public final class ScreenFactory {
	private static ScreenFactory instance = new ScreenFactory();
	protected  ScreenFactory(){
	}
	/**
	 * Returns a new DefaultImplementation on every call.
	 */
	public static Implementation create(){
		return new DefaultImplementation();
	}
	
}
