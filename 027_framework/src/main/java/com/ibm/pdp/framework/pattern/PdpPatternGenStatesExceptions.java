/*
 * Computes generation-state ids of radical entities, with per-pattern exclusions read from a text
 * resource. On first use, each registered pattern's PatternsGenStateIDExceptions.txt is parsed
 * into static maps keyed by pattern name, rank and version, and the highest version of each
 * pattern is recorded. getGenStateId picks the exclusions for a pattern and passes them to the
 * entity under a temporary resolver mode. The system property enableGenStateID set to "false"
 * turns all this off.
 */
package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.explorer.model.tool.PTResolver;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PdpPatternGenStatesExceptions {

	/**
	 * Read from the root of each pattern's class loader resources.
	 */
	private static final String PATTERN_GEN_STATE_ID = "PatternsGenStateIDExceptions.txt";

	/**
	 * Key "name,rank,version" maps to class name, then to the attribute names listed for that
	 * class.
	 */
	private static Map<String, Map<String, List<String>>> patternsGenStateIDExceptions = null;
	/**
	 * Pattern name maps to its highest version string, as compared by loadPatternException.
	 */
	private static Map<String, String> patternsGenStateLastVersion = null;

	/** Property to enable/disable the genStateId exception mecanism. */
	public static final String enableGenStateId = "enableGenStateID";
	/** Control property to enable the genStateId exception management. */
	public static boolean isGenStateIDActivated = !"false".equals(System.getProperty(enableGenStateId));

    public static final String copyright =
    	"Licensed Materials - Property of Examplesoft\n" +
    	"5725-H03\n" +
    	"(C) Copyright Examplesoft Corp. 2010, 2016.   All rights reserved.\n" +
    	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
    
	/**
	 * Returns last version number for genStateId exceptions for the specified
	 * pattern
	 * 
	 * @param patternName
	 * @return last version number for genStateId exceptions for the specified
	 *         pattern
	 */
	public static String getPatternGenStateLastVersion(String patternName) {
		// Returns null when disabled or when no resource names the pattern.
		if (! isGenStateIDActivated) return null;
		loadPatternsGenStateIDExceptions();
		return patternsGenStateLastVersion.get(patternName);
	}

	/**
	 * Returns GenStateId exceptions configuration for the specified pattern and
	 * version
	 * 
	 * @param patternName
	 * @param rank
	 * @param version
	 * @return GenStateId exceptions configuration for the specified pattern and
	 *         version
	 */
	public static Map<String, List<String>> getPatternGenStateIDExceptions(String patternName, String rank, String version) {
		if (! isGenStateIDActivated) return null;
		loadPatternsGenStateIDExceptions();
		// Example: pattern "P", rank "1", version "2.0" gives key "P,1,2.0".
		String key = patternName + "," + rank + "," + version;
		return patternsGenStateIDExceptions.get(key);
	}

	/**
	 * Load PatternsGenStateIDExceptions info from
	 * PatternsGenStateIDExceptions.txt
	 */
	private static void loadPatternsGenStateIDExceptions() {
		// Loaded once. After an IOException, the partly filled maps stay, and loading is not
		// retried.
		if (patternsGenStateIDExceptions != null) return; // Already loaded

		try {
			patternsGenStateIDExceptions = new HashMap<String, Map<String, List<String>>>();
			patternsGenStateLastVersion = new HashMap<String, String>();

			Iterator<IPattern> patternsIter = PdpPatternManager.getPdpPatterns();
			while (patternsIter.hasNext()) {
				IPattern iPattern = patternsIter.next();
				// Patterns without the resource are skipped.
				InputStream stream = iPattern.getClass().getResourceAsStream("/"+ PATTERN_GEN_STATE_ID);
				if (stream == null) continue;

				BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
				String patternName = null;
				String patternVersion = null;
				String rank = null;

				Map<String, List<String>> map = null;
				String s;
				while ((s = reader.readLine()) != null) {
					
					// get new pattern name/version
					String newPatternName = getPatternNameForLine(s);
				    // A line with "(" starts a new pattern block, for example "P(2.0)": the name
				    // is "P" and the version is "2.0".
				    if (newPatternName != null) {
				    	String newPatternVersion = getPatternNameVersionForLine(s);
	    				if (newPatternVersion == null) {
	    					reader.close();
	    					throw new RuntimeException("Missing Pattern Version"); 
	    					}
	    				
	    				// Flushes the previous block first. On the first header, patternName is
	    				// null and the flush does nothing.
	    				loadPatternException(patternName, patternVersion, rank, map);
					    patternName = newPatternName;
			    		patternVersion = newPatternVersion;
			    		// Each pattern block starts at rank "1" until a "rank[n]" line changes it.
			    		rank = "1";
			    		map=null;
					}
				    
				    // get new rank   
				    String newRank = getRankForLine(s);
				    // A different rank flushes the entries gathered so far under the old rank. For
				    // "P(2.0)", "A : b", "rank[2]", "C : d", this yields "P,1,2.0" mapped to
				    // {A=[b]} and "P,2,2.0" mapped to {C=[d]}.
				    if ((newRank != null) && ! newRank.equals (rank)) {
				    	loadPatternException(patternName, patternVersion, rank, map);
				    	map=null;
				    	rank = newRank;
				    	continue;
				    }

					// get the attributes
					int index = s.indexOf(":");
					// Lines without a colon, headers and blank lines included, add nothing.
					if (index == -1) continue;
					String classValue = s.substring(0, index).trim();
					String attribute = s.substring(index + 1).trim();

					// is valid ?
					if (classValue.length() == 0 || attribute.length() == 0) {
						reader.close();
						throw new RuntimeException("Bad description format");
					}

					// store the attribute and class
					if (map == null)
						map = new HashMap<String, List<String>>();
					List<String> list = map.get(classValue);
					if (list == null) {
						list = new ArrayList<String>();
						list.add(attribute);
						map.put(classValue, list);
					} else {
						list.add(attribute);
					}
				}
				
			    stream.close();
			    // Flushes the block still open at end of file.
			    loadPatternException(patternName, patternVersion, rank, map);
			}
		} catch (IOException e) {
			System.out.println("Error while loading .txt");
		}
	}

	private static void loadPatternException(String patternName, String patternVersion, String rank, Map<String, List<String>> map) {
		if (patternName != null) {
		    String key = patternName + "," + rank + "," + patternVersion;
			// A block with no attribute lines stores null for its key, which callers cannot tell
			// apart from a missing key.
			patternsGenStateIDExceptions.put(key, map);
			
			String lastVersion = patternsGenStateLastVersion.get (patternName); 
			if (lastVersion != null) {
				// Versions are compared as floats, so "2.10" (2.1) counts as lower than "2.9", and
				// a non-numeric version throws NumberFormatException.
				float latestVersion = Float.parseFloat (lastVersion);
				float newVersion = Float.parseFloat (patternVersion);
				if (newVersion > latestVersion)
					patternsGenStateLastVersion.put(patternName,patternVersion);
			} else {
				patternsGenStateLastVersion.put(patternName,patternVersion);
			}
		}
	}

	private static String getPatternNameForLine(String s) {
		int indexOfVersionNumber = s.indexOf("(");
		if (indexOfVersionNumber == -1) return null;
		// The name is everything before the first "(", with no trimming, so "P (2.0)" gives "P ".
		return s.substring(0, indexOfVersionNumber);
	}

	private static String getPatternNameVersionForLine(String s) {
		int indexOfVersionNumber = s.indexOf("(");
		if (indexOfVersionNumber == -1) return null;
		int indexOfEndVersionNumber = s.indexOf(")",indexOfVersionNumber);
		// Takes the text between the first "(" and the next ")". Without a ")", substring throws
		// StringIndexOutOfBoundsException.
		return s.substring(indexOfVersionNumber+1,indexOfEndVersionNumber);
	}

	private static String getRankForLine(String s) {
		// Matches only when "rank[" starts the line, with no leading blanks; the rank is the text
		// up to the first "]".
		if (s.startsWith("rank[")) {
			int index = s.indexOf("]");
			if (index != -1) {
				return s.substring("rank[".length(), index);
			}
		}
		return null;
	}

	public static String getGenStateId (RadicalEntity radicalEntity, String patternName, boolean lastVersion, String version, String rank) {
		if (! isGenStateIDActivated) {
			// Disabled mode passes null exclusions to the entity.
			return radicalEntity.getGenStateId(null);
		} else {
			// The resolver mode is switched to 1 for this computation, and the finally block
			// restores the caller's mode after getGenStateId even if it throws.
			int resolvingMode = PTResolver.getResolvingMode();
			PTResolver.setResolvingMode(1);
	
			String genStateId = null;
			String versionToUsed = version;
			// When lastVersion is true, the version argument is ignored. A pattern without
			// exception data gives a null version, and then a key ending in "null" that finds no
			// exclusions.
			if (lastVersion)
				versionToUsed = PdpPatternGenStatesExceptions.getPatternGenStateLastVersion(patternName);
			
			Map<String, List<String>> exclusions = PdpPatternGenStatesExceptions.getPatternGenStateIDExceptions(patternName,rank,versionToUsed);
			try {
				genStateId = radicalEntity.getGenStateId(exclusions);
			} finally {
				// restore current resolving mode
				PTResolver.setResolvingMode(resolvingMode);
			}
			return genStateId;
		}
	}
}
