package com.ibm.pdp.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

import javax.xml.stream.XMLOutputFactory;

/**
 * General utility class: exceptions, cloning, reflection, lines of text and the RPP run modes.
 * 
 *
 */
public class Util {


    /**
     * Constant used for copyright information.
     */
    public final static String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 

    /**
     * End of line of the platform.
     */
    public final static String EOL = System.getProperty("line.separator"); //$NON-NLS-1$

    /**
     * True when the StAX implementation in use is the one of the JDK (com.sun.xml...).
     */
    public final static boolean IS_JAVA_SUN_XML_FRAMEWORK = XMLOutputFactory.newInstance().getClass().getName().startsWith("com.sun.xml"); //$NON-NLS-1$

    private final static String CRLF = "\r\n"; //$NON-NLS-1$
    private final static String LFCR = "\n\r"; //$NON-NLS-1$
    private final static String CR = "\r"; //$NON-NLS-1$
    private final static String LF = "\n"; //$NON-NLS-1$

    private final static String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"; //$NON-NLS-1$

    private final static Random RANDOM = new Random();

    /**
     * Always throws, and never returns. The declared return type lets callers write
     * "throw Util.rethrow(t)". An unchecked throwable (RuntimeException or Error) is thrown as is,
     * any other one is thrown wrapped in an ExceptionWrapper.
     * 
     * @param t the throwable to throw
     * @return never returns
     */
    public static RuntimeException rethrow( Throwable t ) {
	if ( t instanceof RuntimeException ) { throw (RuntimeException) t; }
	if ( t instanceof Error ) { throw (Error) t; }
	throw new ExceptionWrapper( t );
    }

    /**
     * Always throws t wrapped with a message header, and never returns.
     */
    public static RuntimeException rethrow( Throwable t, String header ) {
	throw new ExceptionWrapperWithHeader( t, header );
    }

    /**
     * @return true when both objects are null or equal
     */
    public static boolean same( Object left, Object right ) {
	return left == null ? right == null : left.equals( right );
    }

    /**
     * @param obj the object to clone, may be null
     * @return a clone of obj got through its public clone() method, or null when obj is null
     */
    @SuppressWarnings("unchecked")
    public static <T> T cloneObject( T obj ) {
	if ( obj == null ) { return null; }
	if ( obj instanceof CloneEnabled ) { return (T) ((CloneEnabled) obj).clone(); }
	try {
	    Method cloneMethod = obj.getClass().getMethod( "clone" ); //$NON-NLS-1$
	    cloneMethod.setAccessible( true );
	    return (T) cloneMethod.invoke( obj );
	} catch ( InvocationTargetException e ) {
	    throw rethrow( e.getCause() );
	} catch ( Exception e ) {
	    throw rethrow( e );
	}
    }

    /**
     * @param obj the model object, may be null
     * @return a fresh instance of the same kind as obj (CloneEnabled.newInstance(), else the
     *         no-argument constructor of its class), or null when obj is null
     */
    @SuppressWarnings("unchecked")
    public static <T> T newInstanceOf( T obj ) {
	if ( obj == null ) { return null; }
	if ( obj instanceof CloneEnabled ) { return (T) ((CloneEnabled) obj).newInstance(); }
	try {
	    return (T) obj.getClass().getDeclaredConstructor().newInstance();
	} catch ( InvocationTargetException e ) {
	    throw rethrow( e.getCause() );
	} catch ( Exception e ) {
	    throw rethrow( e );
	}
    }

    /**
     * Loads a class by name, through this class's loader, then through the thread context loader.
     * 
     * @param className the fully qualified class name
     * @return the class
     * @throws ClassNotFoundException when no loader knows the class
     */
    public static Class<?> classForName( String className ) throws ClassNotFoundException {
	try {
	    return Class.forName( className );
	} catch ( ClassNotFoundException e ) {
	    ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
	    if ( contextLoader == null ) { throw e; }
	    return Class.forName( className, true, contextLoader );
	}
    }

    /**
     * @param length the number of characters
     * @return a string of length random upper case letters
     */
    public static String GetRandomString( int length ) {
	StringBuilder sb = new StringBuilder( length );
	for ( int i = 0; i < length; i++ ) {
	    sb.append( RANDOM_CHARS.charAt( RANDOM.nextInt( RANDOM_CHARS.length() ) ) );
	}
	return sb.toString();
    }

    /**
     * Only the first line terminator decides: "\r\n" gives CRLF, "\n\r" gives LFCR, a lone '\r' or
     * '\n' gives CR or LF. A text without any line terminator gives CR.
     * 
     * @param txt the text to look at
     * @return the line delimiter used in txt
     */
    public static String determineDelimiterOfV2( CharSequence txt ) {
	int lngth = txt.length();
	for ( int i = 0; i < lngth; i++ ) {
	    char chr = txt.charAt( i );
	    if ( chr == '\r' ) {
		return i + 1 < lngth && txt.charAt( i + 1 ) == '\n' ? CRLF : CR;
	    }
	    if ( chr == '\n' ) {
		return i + 1 < lngth && txt.charAt( i + 1 ) == '\r' ? LFCR : LF;
	    }
	}
	return CR;
    }

    /**
     * @param text the text
     * @param beginIdx index of a character of a line
     * @return the index of the line delimiter ending that line, or text length for the last line
     */
    public static int eolIndex( CharSequence text, int beginIdx ) {
	int lngth = text.length();
	int idx = beginIdx;
	while ( idx < lngth && text.charAt( idx ) != '\r' && text.charAt( idx ) != '\n' ) {
	    idx++;
	}
	return idx;
    }

    /**
     * @param text the text
     * @param eolIdx index of a line delimiter, as returned by eolIndex
     * @return the index of the start of the next line: after "\r\n", "\n\r", '\r' or '\n', or eolIdx
     *         itself at the end of the text
     */
    public static int nextLineIndex( CharSequence text, int eolIdx ) {
	int lngth = text.length();
	if ( eolIdx >= lngth ) { return eolIdx; }
	char chr = text.charAt( eolIdx );
	if ( eolIdx + 1 < lngth ) {
	    char nextChr = text.charAt( eolIdx + 1 );
	    if ( (chr == '\r' && nextChr == '\n') || (chr == '\n' && nextChr == '\r') ) {
		return eolIdx + 2;
	    }
	}
	return eolIdx + 1;
    }

    /**
     * Splits a text into its lines, whatever the delimiters ("\r\n", "\n\r", '\r' or '\n'). The
     * lines hold no delimiter, and empty lines are dropped. A text without delimiter gives one line.
     * 
     * @param text the text to split
     * @return the non-empty lines of text, in order
     */
    public static List<String> splitTextIntoLines( String text ) {
	List<String> lines = new ArrayList<String>();
	StringTokenizer tokenizer = new StringTokenizer( text, CRLF );
	while ( tokenizer.hasMoreTokens() ) {
	    lines.add( tokenizer.nextToken() );
	}
	return lines;
    }

    /**
     * @param text the text to split
     * @return the lines of splitTextIntoLines(text), as an array
     */
    public static String[] splitTextIntoArrayLines( String text ) {
	List<String> lines = splitTextIntoLines( text );
	return lines.toArray( new String[lines.size()] );
    }

    /**
     * @return true while an RPP batch process runs (system property rpp_batch_process_in_progress)
     */
    public static boolean isRPPInBatchMode() {
	return System.getProperty( "rpp_batch_process_in_progress" ) != null; //$NON-NLS-1$
    }

    /**
     * @return true in the RPP build environment (system property build.wks.loc set)
     */
    public static boolean isRPPBuildEnv() {
	return System.getProperty( "build.wks.loc" ) != null; //$NON-NLS-1$
    }

    /**
     * @return true in RPP test mode (system property inRppTest set to true)
     */
    public static boolean isInRPPTestMode() {
	return "true".equals( System.getProperty( "inRppTest" ) ); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @return true in RPP experimental mode (system property rppExperimentalMode set to true)
     */
    public static boolean isRPPExperimentalMode() {
	return "true".equals( System.getProperty( "rppExperimentalMode" ) ); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @return true when the COBOL before validation is to be saved for comparison (system property
     *         rppEnableCobolValComparison set to true)
     */
    public static boolean isEnableCobolValComparison() {
	return "true".equals( System.getProperty( "rppEnableCobolValComparison" ) ); //$NON-NLS-1$ //$NON-NLS-2$
    }

}
