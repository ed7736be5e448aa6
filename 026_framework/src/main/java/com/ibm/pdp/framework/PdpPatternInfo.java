/*
 * Holds a pattern signature (source URI, design URI, generator class name and referenced design
 * URIs) and converts it to and from a tagged text form. One constructor builds it from values and
 * starts with no referenced designs. The other reads a stream header: a decimal length, then that
 * many characters from the first '<', with each value found by searching for its begin and end
 * tags in order. toXMLString writes the same tags, one per line, without the length prefix.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IPdpPatternInfo;
import com.ibm.pdp.util.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pattern info (PDP signature): source URI, design URI, generator class name
 * and the list of referenced designs
 *
 */
public class PdpPatternInfo implements IPdpPatternInfo {
	
	/** Tags used for PdpPatternInfo serialization */
	private static String PATINFO = "PatternInfo";
	private static String SRC = "srcName";
	private static String DESIGN = "design";
	private static String GENERATOR = "generatorClassName";
	private static String REFDESIGN = "refDesign";
	private static String LESS_THAN = "<";
	private static String LESS_THAN_2 = "</";
	private static String GREATER_THAN = ">";
	/** Precomputed begin and end tags */
	private static String PATINFO_BEGINTAG = LESS_THAN + PATINFO + GREATER_THAN;
	private static String SRC_BEGINTAG = LESS_THAN + SRC + GREATER_THAN;
	private static String DESIGN_BEGINTAG = LESS_THAN + DESIGN + GREATER_THAN;
	private static String GENERATOR_BEGINTAG = LESS_THAN + GENERATOR + GREATER_THAN;
	private static String REFDESIGN_BEGINTAG = LESS_THAN + REFDESIGN + GREATER_THAN;
	private static String PATINFO_ENDTAG = LESS_THAN_2 + PATINFO + GREATER_THAN;
	private static String SRC_ENDTAG = LESS_THAN_2 + SRC + GREATER_THAN;
	private static String DESIGN_ENDTAG = LESS_THAN_2 + DESIGN + GREATER_THAN;
	private static String GENERATOR_ENDTAG = LESS_THAN_2 + GENERATOR + GREATER_THAN;
	private static String REFDESIGN_ENDTAG = LESS_THAN_2 + REFDESIGN + GREATER_THAN;
	private static String CR = "\r\n";

	/** Generator used to generate the Design */
	private String _generatorClassName;
	/** Design URI*/
	private String _designURI;
	/** Source URI */
	private String _srcURI;
	/** referenced designs URI */
	private List<String> _referencedDesigns;
	
	/** Constructor */
	public PdpPatternInfo(String srcURI, String designURI, String generatorClassName) {
		super();
		_srcURI = srcURI;
		_designURI = designURI;
		_generatorClassName = generatorClassName;
		// Starts empty, so toXMLString writes no refDesign line until setReferencedDesigns
		// supplies a list.
		_referencedDesigns = new ArrayList<String>();
	}
	
	/** Constructor to read from stream */
	public PdpPatternInfo(InputStream in) {
		super();
		try {
			StringBuilder headerSB = new StringBuilder();
			boolean done = false;
			int currentIntByte = -1;
			// Reads one byte at a time until the first '<', which is consumed here and kept in
			// currentIntByte. Each byte becomes one char, so the prefix must be plain digits.
			while ( ((currentIntByte = in.read()) != -1) && !done ) {
				char currentByte = (char) currentIntByte;
				if (currentByte == '<' ) {
					break;
				} else {
					headerSB.append(currentByte);
				}
			}

			String headerLength = null;
			try {
				headerLength = headerSB.toString();
				// Parsed only to check that the prefix is an integer. An empty prefix, as in a
				// stream that starts with '<', fails here.
				Integer itmp = new Integer(headerLength); 
			} catch (Exception e) {
				throw new RuntimeException("PDP File header is not valid. There should be an integer.");
			}
			
			headerSB = new StringBuilder();
			if (currentIntByte != -1) {
				char currentByte = (char) currentIntByte;
				headerSB.append(currentByte);	// First byte must be '<', append it
			}
			done = false;
			// The length counts the '<' already read. For prefix "57", i runs from 1 to 56, adding
			// 56 bytes to the '<' for 57 chars. The length test runs before read, so no byte past
			// the header is consumed.
			for (int i = 1 ; !done && i < new Integer(headerLength).intValue() && (currentIntByte = in.read()) != -1; i++) {
				char currentByte = (char) currentIntByte;
				headerSB.append(currentByte);
			}
			
			int helpsdeb = 0;
			int helpsfin = 0;
			int refdesdeb = 0;
			int refdesfin = 0;
			try {
				// Analyze what we have read
				helpsdeb = headerSB.indexOf(SRC_BEGINTAG);
				// Each search starts where the previous tag was found, so the tags must come in
				// the order src, design, generator. A missing tag gives -1, substring throws, and
				// the catch turns that into a RuntimeException.
				helpsfin = headerSB.indexOf(SRC_ENDTAG, helpsdeb);
				_srcURI= headerSB.substring(helpsdeb + SRC_BEGINTAG.length(), helpsfin);
				helpsdeb = headerSB.indexOf(DESIGN_BEGINTAG, helpsfin);
				helpsfin = headerSB.indexOf(DESIGN_ENDTAG, helpsdeb);
				_designURI= headerSB.substring(helpsdeb + DESIGN_BEGINTAG.length(), helpsfin);
				helpsdeb = headerSB.indexOf(GENERATOR_BEGINTAG, helpsfin);
				helpsfin = headerSB.indexOf(GENERATOR_ENDTAG, helpsdeb);
				_generatorClassName = headerSB.substring(helpsdeb + GENERATOR_BEGINTAG.length(), helpsfin);			
			} catch (Exception e) {
				throw new RuntimeException("PDP File header is not valid. There should be an integer.");
			}

			// Referenced designs are optional and are searched for only after the generator end
			// tag. No match leaves the list empty.
			refdesdeb = headerSB.indexOf(REFDESIGN_BEGINTAG, helpsfin);
			_referencedDesigns = new ArrayList<String>();

			while ( !(refdesdeb == -1) ) {
				refdesfin = headerSB.indexOf(REFDESIGN_ENDTAG, refdesdeb);
				String refdesURI = headerSB.substring(refdesdeb + REFDESIGN_BEGINTAG.length(), refdesfin);
				_referencedDesigns.add(refdesURI);
				// The next search starts at the end tag just found, so each refDesign is read
				// once. An unclosed begin tag makes substring throw, and the error goes to
				// Util.rethrow.
				refdesdeb = headerSB.indexOf(REFDESIGN_BEGINTAG, refdesfin);
			}
			
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	@Override
	public List<String> getReferencedDesigns() {
		return _referencedDesigns;
	}

	@Override
	public String getGeneratorClassName() {
		return _generatorClassName;
	}

	@Override
	public String getDesignURI() {
		return _designURI;
	}
	
	/**
	 * Replaces the current list with the given one, which toXMLString then reads.
	 */
	public void setReferencedDesigns(List<String> referencedDesigns) {
		_referencedDesigns = referencedDesigns;
	}

	@Override
	public String toXMLString() {
		StringBuilder sb = new StringBuilder();
		// Every element but the closing PatternInfo tag ends with CRLF. The stream reader ignores
		// these line breaks because it only searches for tags.
		sb.append(PATINFO_BEGINTAG + CR);
		sb.append(SRC_BEGINTAG + _srcURI + SRC_ENDTAG + CR);
		sb.append(DESIGN_BEGINTAG + _designURI + DESIGN_ENDTAG + CR);
		sb.append(GENERATOR_BEGINTAG + _generatorClassName + GENERATOR_ENDTAG + CR);
		int nbRefDesigns = _referencedDesigns.size();
		for (int i = 0; i < nbRefDesigns; i ++) {
			sb.append(REFDESIGN_BEGINTAG +  _referencedDesigns.get(i) + REFDESIGN_ENDTAG + CR);
		} 
	  	sb.append(PATINFO_ENDTAG);
		return sb.toString();
	}

}
