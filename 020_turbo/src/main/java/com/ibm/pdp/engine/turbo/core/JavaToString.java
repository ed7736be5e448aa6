package com.ibm.pdp.engine.turbo.core;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Converts a source file into a string concatenation statement.
 *
 */
public class JavaToString {
	

	/** The copyright statement */
	public static final String copyright =
		"Licensed Materials - Property of Sample Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Sample Vendor Corp. 2010.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

	
	/**
	 * Launch the tool.
	 *
	 * @param args The command line arguments. They may contain:
	 * <li> The java source file name.
	 */
	public static void main(String[] args) {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			// With no argument this throws ArrayIndexOutOfBoundsException, which the IOException
			// handler does not catch. The output file is the input name with ".txt" appended.
			String fileName = args[0];
			in = new FileInputStream(fileName);
			out = new FileOutputStream(fileName+".txt");
			// Input and output both use the platform default charset.
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));
			String line = reader.readLine();
			// For an empty input, the output file has already been created and stays empty.
			if (line == null) {
				return;
			}
			// Only the first line has no leading "+ ", so all the lines together form one
			// concatenation expression.
			String newLine = convertFirstLine(line);
			writer.write(newLine);
			writer.newLine();
			while ((line = reader.readLine()) != null) {
				newLine = convertLine(line);
				writer.write(newLine);
				writer.newLine();
			}
			writer.flush();
			writer.close();
			reader.close();
		}
		catch (IOException ioe) {
			ioe.printStackTrace();
		}
		finally {
			closeStream(in);
			closeStream(out);
		}
	}

	private static void closeStream(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			}
			catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}
	
	/**
	 * Converts the first line.
	 * 
	 * @param line A line.
	 * @return Corresponding string statement.
	 */
	protected static String convertFirstLine(String line) {
		int idx = 0;
		int length = line.length();
		char chr = 0;
		// Finds the first character that needs escaping. If there is none, the line is wrapped as
		// it is.
		for (; idx < length; idx++) {
			chr = line.charAt(idx);
			if (chr == '"' || chr == '\t' || chr == '\\') {
				break;
			}
		}
		if (idx == length) {
			// For example, abc becomes "abc\n".
			return new StringBuilder().append('"').append(line).append("\\n\"").toString();
		}
		StringBuilder newLine = new StringBuilder(length + 16);
		convert(line, idx, newLine);
		return newLine.toString();
	}
	
	/**
	 * Converts a line.
	 * 
	 * @param line A line.
	 * @return Corresponding string statement. 
	 */
	protected static String convertLine(String line) {
		int idx = 0;
		int length = line.length();
		char chr = 0;
		for (; idx < length; idx++) {
			chr = line.charAt(idx);
			if (chr == '"' || chr == '\t' || chr == '\\') {
				break;
			}
		}
		if (idx == length) {
			// For example, abc becomes + "abc\n".
			return new StringBuilder().append("+ \"").append(line).append("\\n\"").toString();
		}
		StringBuilder newLine = new StringBuilder(length + 16);
		newLine.append("+ ");
		convert(line, idx, newLine);
		return newLine.toString();
	}
	
	/**
	 * Converts a part of a line.
	 * 
	 * @param line A line.
	 * @param idx The first character to convert.
	 * @param newLine the current new line.
	 */
	protected static void convert(String line, int idx, StringBuilder newLine) {
		newLine.append('"');
		// Characters before idx are already known to need no escaping, so they are copied
		// unchanged.
		if (idx > 0) {
			newLine.append(line.substring(0, idx));
		}
		int length = line.length();
		char chr = 0;
		// The character is read before the bound check, so idx must be below length. Callers make
		// sure of this by calling only after finding a character to escape. For example, a"b
		// becomes "a\"b\n".
		do {
			chr = line.charAt(idx);
			switch (chr) {
			case '"':
				newLine.append("\\\"");
				break;
			case '\t':
				newLine.append("\\t");
				break;
			case '\\':
				newLine.append("\\\\");
				break;
			default:
				newLine.append(chr);
			}
		}
		while (++idx < length);
		// Every line ends with an escaped \n, so the joined string keeps the line breaks.
		newLine.append("\\n\"");
	}

}
