package com.ibm.pdp.explorer.model.service;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.CoreException;

/**
 * Text services on the contents of design files.
 */
public class PTFileService {

	/**
	 * Reads the stream to its end and replaces every occurrence of a text in it.
	 * 
	 * @return the replaced contents, or null when the text does not occur
	 */
	public static StringBuilder replaceAll(InputStream inputStream, String oldText, String newText) throws IOException, CoreException {
		ByteArrayOutputStream contents = new ByteArrayOutputStream();
		inputStream.transferTo(contents);
		String text = contents.toString();
		if (!text.contains(oldText)) {
			return null;
		}
		return new StringBuilder(text.replace(oldText, newText));
	}
}
