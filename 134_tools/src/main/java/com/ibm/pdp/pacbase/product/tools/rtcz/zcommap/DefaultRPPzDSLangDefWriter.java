/*
 * Writes the progress and error messages of a mapping run to the given PrintStream, each line
 * prefixed with a local timestamp and " : ". Quiet mode drops only the messages printed through
 * println(String), which include the association messages. The start, complete, write and
 * exception messages always print. The verbose flag decides whether association messages are
 * produced at all, so they need verbose on and quiet off.
 */
package com.ibm.pdp.pacbase.product.tools.rtcz.zcommap;

import com.ibm.pdp.pacbase.product.tools.rtcz.ProductRTCzMessages;

import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.osgi.util.NLS;

public class DefaultRPPzDSLangDefWriter implements IRPPzDSLangDefWriter {

	 public static final String copyright =  
			 "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
					+ "5725-H03\n" //$NON-NLS-1$
					+ "(C) Copyright Example Corp. 2012, 2017.   All rights reserved.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 
	private boolean fQuiet ;
	private boolean fVerbose ;
	private PrintStream fOut;
	private boolean isError;
	
	public DefaultRPPzDSLangDefWriter(PrintStream out) {
		fOut = out;
	}
	/**
	 * Pattern gives year/month/day then 24-hour time to the second; it is evaluated at each call,
	 * so every line carries its own print time.
	 */
	SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	// Prints a timestamped line; when b is true the line is printed even in quiet mode
	private void println (String s, boolean b) {
		if (b || ! fQuiet) {
			fOut.println(simpleFormat.format(new Date()) + " : " + s);
		}
	}
	
	public void println (String s) {
		println(s, false);
	}
	
	@Override
	public void setQuiet(boolean b) {
		fQuiet = b;
	}

	@Override
	public void setVerbose(boolean b) {
		fVerbose = b;
	}

	@Override
	public void complete() {
		println(ProductRTCzMessages.RPPCliCommand_MAPPING_COMPLETE, true);
	}

	@Override
	public void associatedDataSetDefinition(String dsdef, String name) {
		// Goes through println(String), so quiet mode still suppresses this line even when verbose
		// is on.
		if (fVerbose) {
			println(NLS.bind(ProductRTCzMessages.RPPCliCommand_ASSOCIATED_DSDEF, dsdef, name));
		}
	}

	@Override
	public void associatedLangdef(String langdef ,String name) {
		if (fVerbose) {
			println(NLS.bind (ProductRTCzMessages.RPPCliCommand_ASSOCIATED_LANGDEF, langdef, name));
		}
	}

	@Override
	public void start(String fileName) {
		// Message is the localized start text, one space, then the file name, printed regardless
		// of quiet.
		println( ProductRTCzMessages.RPPCliCommand_MAPPING_START + " " + fileName, true);
	}

	@Override
	public void write(String s) {
		println(s, true);		
	}

	public void setErrorWrite(boolean b) {
		isError = b;
	}

	@Override
	public void println(String s, Exception e) {
		println(s, true);
		// The stack trace follows the timestamped line on the same stream without its own
		// timestamp; a null exception prints only the line.
		if (e != null) {
			e.printStackTrace(fOut);
		}
	}

	@Override
	public OutputStream getPrintStream() {
		// Anything written straight to this stream skips the timestamp prefix and the quiet check.
		return fOut;
	}

}
