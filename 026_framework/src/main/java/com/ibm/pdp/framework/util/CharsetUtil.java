package com.ibm.pdp.framework.util;

import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

/**
 * This utility gives access to the right file charset
 */
public class CharsetUtil {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private static final String EMPTY_STRING = "";
	/**
	 * Read once when the class loads, so later changes to the file.encoding property are not seen
	 * here.
	 */
	private static final String JAVA_CURRENT_CHARSET = System.getProperty("file.encoding");


	/**
	 * Return the workspace default charset, or the Java file encoding if it cannot be read
	 *
	 * @return
	 */
	public static String getWorkspaceCharset() throws CoreException {
		try {
			// Any failure reaching the workspace, including it not running yet, falls back to the
			// Java encoding instead of propagating.
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			return root.getDefaultCharset() ;
		} catch (Exception e) {
			// workspace not available: fall back on the Java encoding
			return JAVA_CURRENT_CHARSET ;
		}

	}

	/**
	 * Check java and workspace file encoding are the same
	 *
	 * @return
	 */
	public static boolean isSameJavaAndWorkspaceCharset() throws CoreException {
		// Names are compared case-sensitively, so "UTF-8" and "utf-8" count as different and lead
		// to the explicit-charset path.
		return getWorkspaceCharset().equals(JAVA_CURRENT_CHARSET) ;
	}
	

	/**
	 * Return the buffered reader with the good file charset
	 *
	 * @param inputFile
	 * @return
	 * @throws FileNotFoundException
	 * @throws UnsupportedEncodingException
	 * @throws CoreException
	 */
	public static BufferedReader getWorkspaceCharsetBufferedReader( File inputFile )
		throws FileNotFoundException, UnsupportedEncodingException, CoreException  {

		// When both encodings match, the platform default decoding is used; otherwise the
		// workspace charset is named explicitly. The caller owns the returned reader and must
		// close it.
		if ( isSameJavaAndWorkspaceCharset() ) {
			FileInputStream fileInStream = new FileInputStream(inputFile);
			return new BufferedReader(new InputStreamReader(fileInStream));
		} 
		else {
			FileInputStream fileInStream = new FileInputStream(inputFile);
			return new BufferedReader(new InputStreamReader(fileInStream , getWorkspaceCharset()));
		}			
	}

	/**
	 * Transform the input workspace charset String into a JavaCharSet String, if needed 
	 *
	 * @param input
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws CoreException
	 */
	public static String transformToJavaCharset( String input )
			throws UnsupportedEncodingException, CoreException {

		if ( isSameJavaAndWorkspaceCharset() )
			return input ;

		return (input == null) ? input : new String(input.getBytes(JAVA_CURRENT_CHARSET) );		

	}

	/**
	 * Transform the input Java string into a Workspace Character
	 *
	 * @param input
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws CoreException
	 */
	public static String transformToWorkspaceCharset( String input )
			throws UnsupportedEncodingException, CoreException {

		if ( isSameJavaAndWorkspaceCharset() )
			return input ;

		return (input == null) ? input : new String(input.getBytes( getWorkspaceCharset()) );		
	}




	/**
	 * Read a text file content in the Workspace format
	 *
	 * @param fileName
	 * @return
	 */
	public static String readWorkspaceTextFile( String fileName ) {
		String content = EMPTY_STRING ;
		FileInputStream is = null;

		try {
			is = new FileInputStream( fileName );
			
			// Same choice of decoding as getWorkspaceCharsetBufferedReader.
			BufferedReader dataInStream = ( isSameJavaAndWorkspaceCharset() ) ?
					new BufferedReader(new InputStreamReader(is)) :
					new BufferedReader(new InputStreamReader(is , getWorkspaceCharset()));
			
			CharArrayWriter baos = new CharArrayWriter();
			
			// Reads in chunks of up to 100000 chars; only the count returned by each read is
			// copied, so a short final chunk adds no stray characters.
			char[] buffer = new char[100000] ;
			int read = -1;
		
			while ((read = dataInStream.read(buffer)) != -1) {
				baos.write(buffer, 0, read);
			}
		
			content = baos.toString() ;

			is.close();
			baos.flush();
			baos.close();
			
		}
		catch (Exception e) {
			Util.rethrow( e );
		}
		finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// already closed or not closable: nothing more to release
				}
			}
		}

		return content;
	}

}
