package com.ibm.pdp.pdppath.stateid;

import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.eclipse.core.resources.IFile;

public class StateIDUtil {

    public static final String copyright = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
    			"5725-H03\n" + //$NON-NLS-1$
    			"(C) Copyright Acme Software Ltd.2011, 2015.   All rights reserved.\n" +  //$NON-NLS-1$
    			"US Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
    					"restricted by GSA ADP Schedule Contract with Acme Software Ltd."; //$NON-NLS-1$
    
    public static final String EMPTY_STRING = "";
    
    
	/*
   	 * Compute a stateId value based on the file content.
   	 */
   	public static String computeStateIdOfFile(IFile file) {
		String str = readFileContentsWithIFile(file);
		return computeStateIdOfString(str);
	}
   
   	
   	/*
   	 * Return the stateId of the File content.
   	 */
   	public static String computeStateIdOfString(String contents) {
		// Trimming first means changes only in leading or trailing whitespace keep the same id.
		// The id is a 32-bit String hash, so it can be negative and different contents can share
		// one.
		Integer hashCode = new Integer(contents.trim().hashCode()); 
		return hashCode.toString();
   	}

   	
   	/*
	 * Read file contents :
	 * Source file is read using the file's character set
	 * Returns file content not trimmed
	 */
	public static String readFileContentsWithIFile(IFile file) {
		// A missing file raises FileRemovedException before any read is tried.
		if (! file.exists() ) {
			throw new FileRemovedException("File " + file.getFullPath().toString() + " has been removed.");
		}
		String content = EMPTY_STRING;
		InputStream inputStream = null;
		try {
			inputStream = file.getContents();
			// The bytes are decoded with the file's own charset, so the text read matches what the
			// workspace shows.
			BufferedReader dataInStream = new BufferedReader(new InputStreamReader(inputStream, file.getCharset()));
			CharArrayWriter writer = new CharArrayWriter(); 
			
			// The buffer is only a chunk size; the loop reads files of any length.
			char[] buffer = new char[100000];
			int read = -1;
			while((read=dataInStream.read(buffer))!= -1){
				writer.write(buffer, 0, read);
			}
			
			// The content is returned untrimmed; trimming happens only when the state id is
			// computed.
			content = writer.toString() ;
			inputStream.close();
			writer.flush();
	    	writer.close();
	    	return content;
	    } catch(Exception ex) {
			Util.rethrow(ex);
	    } finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception closeEx) {
					// nothing more to release
				}
			}
	    }
		return content;
	}
}
