package com.ibm.pdp.util;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * This class is able to wrap an exception with a header string (typically a method signature).
 * 
 * 
 */
public class ExceptionWrapperWithHeader extends ExceptionWrapper {

	private static final long serialVersionUID = 3021383450971262228L;

	/**
	 * Constant used for copyright information.
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 
	
	/**
	 * A message header (typically a method signature).
	 */
	protected String header;
	
	/**
	 * Default constructor
	 */
	public ExceptionWrapperWithHeader() {
		super();
	}
	
	/**
	 * Constructor
	 * @param cause is the associated throwable
	 * @param messageHeader is the text to be pushed before the wrapped exception message or trace
	 */
	public ExceptionWrapperWithHeader( Throwable cause, String messageHeader ) {
	    super();
	    realThrowable = cause;
	    // The header is prepended with no separator, e.g. header "m(): " and message "boom" give
	    // "m(): boom". A null header prints as "null".
	    header = messageHeader;
	}
	  
	/**
	 * @return the cause of the wrapped exception
	 */
	@Override
	public Throwable getCause() {
		// As in the parent, the wrapper is skipped in the cause chain.
		return realThrowable.getCause();
	}
	  
	/**
	 * @param cause the cause of the wrapped exception
	 * @return the throwable
	 */
	@Override
	public synchronized Throwable initCause(Throwable cause) {
		return realThrowable.initCause(cause);
	}
	  
	/**
	 * @return the localized message
	 */
	@Override
	public String getLocalizedMessage() {
		return header + realThrowable.getLocalizedMessage();
	}
	  
	/**
	 * @return the exception message
	 */
	@Override
	public String getMessage() {
		return header + realThrowable.getMessage();
	}
	  
	@Override
	public void printStackTrace() {
	    // No newline after the header, so the first trace line continues it.
	    System.err.print( header );
	    realThrowable.printStackTrace();
	}
	
	@Override
	public void printStackTrace(PrintStream s) {
	    s.print( header );
	    realThrowable.printStackTrace(s);
	}
	
	@Override
	public void printStackTrace(PrintWriter s) {
	    s.print( header );
	    realThrowable.printStackTrace(s);
	}
	
	/**
	 * @return the exception as a string
	 */
	@Override
	public String toString() {
		return header + realThrowable.toString();
	}
	  
	/**
	 * @return the stack trace
	 */
	@Override
	public StackTraceElement[] getStackTrace() {
		// The header is not part of the stack trace, only of the messages and printed output.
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
