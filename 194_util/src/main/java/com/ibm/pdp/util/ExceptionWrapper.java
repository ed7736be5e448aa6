package com.ibm.pdp.util;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * This class is able to wrap an exception.
 * 
 * 
 */
public class ExceptionWrapper extends RuntimeException {

	private static final long serialVersionUID = 3021383450971262227L;

	/**
	 * Constant used for copyright information.
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 
	
	/**
	 * The real wrapped Throwable.
	 */
	protected Throwable realThrowable;
	
	/**
	 * Accessor for wrapped exception.
	 * May be needed sometimes.
	 * 
	 * @return the wrapped throwable
	 */
	public Throwable getRealThrowable() {
		return realThrowable;
	}
	
	/**
	 * Default constructor
	 */
	public ExceptionWrapper() {
		super();
		realThrowable = new RuntimeException();
	}
	
	/**
	 * Constructor
	 * @param cause is the associated throwable
	 */
	public ExceptionWrapper( Throwable cause ) {
	    // Everything is delegated to realThrowable. The no-argument constructor sets it to a
	    // plain RuntimeException.
	    super();
	    realThrowable = cause;
	}
	  
	/**
	 * @return the cause of the wrapped exception
	 */
	@Override
	public Throwable getCause() {
		// Returns the wrapped throwable's own cause, so the wrapper itself never appears in a
		// cause chain.
		return realThrowable.getCause();
	}
	  
	/**
	 * @param cause the cause of the wrapped exception
	 * @return the throwable
	 */
	@Override
	public synchronized Throwable initCause(Throwable cause) {
		// Changes the wrapped throwable, not this wrapper.
		return realThrowable.initCause(cause);
	}
	  
	/**
	 * @return the localized message
	 */
	@Override
	public String getLocalizedMessage() {
		return realThrowable.getLocalizedMessage();
	}
	  
	/**
	 * @return the exception message
	 */
	@Override
	public String getMessage() {
		return realThrowable.getMessage();
	}
	  
	@Override
	public void printStackTrace() {
	    // Prints the wrapped trace; the stack where the wrapper was created is not shown.
	    realThrowable.printStackTrace();
	}
	
	@Override
	public void printStackTrace(PrintStream s) {
	    realThrowable.printStackTrace(s);
	}
	
	@Override
	public void printStackTrace(PrintWriter s) {
	    realThrowable.printStackTrace(s);
	}
	
	/**
	 * @return the exception as a string
	 */
	@Override
	public String toString() {
		return realThrowable.toString();
	}
	  
	/**
	 * @return the stack trace
	 */
	@Override
	public StackTraceElement[] getStackTrace() {
		return realThrowable.getStackTrace();
	}
	  
	/**
	 * @param stackTrace the stack trace
	 */
	@Override
	public void setStackTrace(StackTraceElement[] stackTrace) { 
		realThrowable.setStackTrace(stackTrace);
	}
	
	
}
