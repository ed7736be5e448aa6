/*
 * Dumps engine data as readable text for debugging. An IGeneratedInfo is serialized through
 * EngineFactory into memory and written to a timestamped file under the system temp directory,
 * whose path is returned. The generated tag tree is rendered as XML-like text by recursion, with
 * indentation tracked in a shared static counter. The segments a UserChangeSet selects are listed
 * as atom lines.
 */
package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.SegmentSelectionParameter;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * Utility class to dump objects in 'readable' format
 */
public class MatcherUtil {
	
	/**
	 * Copyright line
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright Northwind Systems 2012, 2013.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	
	
	/**
	 * SimpleDateFormat is not thread-safe, so it is only used inside the synchronized
	 * dumpToTmpFile. The millisecond stamp separates file names across calls.
	 */
	private static SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS");
	
	/**
	 * Methods to dump an IGeneratedInfo object
	 */
	public static String dumpGeneratedInfo(IGeneratedInfo generatedInfo, String suffix) {
		
		EngineFactory engine = new EngineFactory();
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		engine.writeGeneratedInfo(generatedInfo, outStream);
		
		return dumpToTmpFile(new String(outStream.toByteArray()), suffix);
	}
	
	/**
	 * Methods to dump an object in a file
	 */
	public static synchronized String dumpToTmpFile(String contents, String suffix) {
		
		try {
			File dir = new File(System.getProperty("java.io.tmpdir") + "/RppMatcher");
			// The mkdirs result is ignored. If the directory cannot be made, the FileWriter below
			// throws an IOException, which is caught.
			dir.mkdirs();
			
			File temp = new File (dir.getAbsolutePath() + "/Matcher." + simpleFormat.format(new Date()) + "." + suffix);
			// The file is removed when the JVM exits normally, so dumps last only for the session.
			temp.deleteOnExit();
			
			// Use a buffered writer
			BufferedWriter out = new BufferedWriter(new FileWriter(temp));
			try {
				out.write(contents);
			} finally {
				out.close();
			}
			return temp.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			// On any write failure the stack trace goes to stderr and the caller gets null instead
			// of a path.
			return null;
		}		
	}
	
	/**
	 *	-----------------
	 *  Debugging helpers
	 *  -----------------
	 */
	
	public static synchronized CharSequence dumpGeneratedInfoTree(IGeneratedInfo generatedInfo) {
		String result="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Root>\n";
		result += dumpGeneratedInfoTree(generatedInfo.getRootTag());
		result += "</Root>\n";
		return result;
	}
	
	/**
	 * The root tag itself is not printed, only its descendants. Each indent has a matching
	 * unindent, so level is back at its entry value on return. Example: a root with son A, and A
	 * with son B, gives " <A>", "  <B>", "  </B>", " </A>".
	 */
	private static CharSequence dumpGeneratedInfoTree(IGeneratedTag tag) {
		String result = "";
		
		Iterator<IGeneratedTag> nodes = tag.sons();
		while (nodes.hasNext()) {
			IGeneratedTag generatedTag = nodes.next();
			indent();
			for (int i=0; i<level; i++) result += " ";
			result += "<" + generatedTag.getName()+ ">" + "\n";
			result += dumpGeneratedInfoTree(generatedTag);
			
			for (int i=0; i<level; i++) result += " ";
			result += "</" + generatedTag.getName()+ ">" + "\n";
			unindent();
		}		
		return result;
	}
	
	private static int level = 0;
	private static void indent() {
		level++;
	}
	private static void unindent() {
		level--;
	}

	
	public static String dumpAtoms(UserChangeSet changeSet, Segment segment) {
		StringBuilder sb = new StringBuilder();
		
		SegmentSelectionParameter ssp = changeSet.newSegmentSelection(true, null, true, null, true, false);			
		Iterator<Segment> it = changeSet.segments(ssp);
		
		// Atoms are appended back to back with no separator.
		while (it.hasNext()) {
			Segment atom = it.next();
			sb.append(writeAtom(atom));
		}
		
		return sb.toString();
	}
	
	private static String writeAtom(Segment segment) {
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("[Atom:");
		sb.append(segment.minRank());
		// T marks a tagged segment and P any other. Example: rank 3, tagged, enclosing tag X and
		// text abc give "[Atom:3 T(X)]abc".
		sb.append(segment.isTagged() ? " T" : " P");
		sb.append(new StringBuilder("(").append(segment.enclosingTagName()).append(")").toString());
		sb.append("]");
		sb.append(segment.getText());
		
		return sb.toString();
	}
	
}
