package com.orange.util.exception;

/**
 * Stand-in for the engine's AndEngineRuntimeException: the engine's unchecked error.
 */
public class AndEngineRuntimeException extends RuntimeException {

	public AndEngineRuntimeException(String message) {
		super(message);
	}
}
