/*
 * Singleton not-found error whose shared instance gets the empty stack trace once, at class load.
 */
package barcode;

public final class NotFoundException extends BarcodeException {
	
	public static final NotFoundException INSTANCE = new NotFoundException();
	static {
		INSTANCE.setStackTrace(BarcodeException.EMPTY_STACK_TRACE);
	}
	
}
