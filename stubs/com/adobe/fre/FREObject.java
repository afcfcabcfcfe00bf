/*
 * Stand-in for the Adobe AIR runtime's extension API (com.adobe.fre), which only the AIR host
 * program provides. Not the runtime: just the members this project calls, so its code can run.
 */
package com.adobe.fre;

/** An ActionScript value handed to a function; read back only as the type it holds. */
public class FREObject {
	private final Object value;

	/** Host side: wraps a Boolean, Integer or String. */
	public FREObject(Object value) {
		this.value = value;
	}

	public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException,
			FREWrongThreadException, IllegalStateException {
		return as(Boolean.class);
	}

	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException,
			FREWrongThreadException, IllegalStateException {
		return as(Integer.class);
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException,
			FREWrongThreadException, IllegalStateException {
		return as(String.class);
	}

	/**
	 * Only the held type is checked; never throws FREWrongThreadException, which AIR throws when
	 * called from another thread.
	 */
	private <T> T as(Class<T> type) throws FRETypeMismatchException {
		if (!type.isInstance(value)) {
			throw new FRETypeMismatchException(value + " is not a " + type.getSimpleName());
		}
		return type.cast(value);
	}
}
