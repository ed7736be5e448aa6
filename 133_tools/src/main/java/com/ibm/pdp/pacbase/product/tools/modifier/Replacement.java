/*
 * Holds one replacement rule, filled key by key through modifyValue and then normalized by
 * terminate. File kinds accumulate in a set, and repeated scope entries merge. FileModifierRegEx
 * reads the name and file set to choose how lines are changed.
 */
package com.ibm.pdp.pacbase.product.tools.modifier;

import java.util.HashSet;
import java.util.Set;

/**
 * This class is a container for replacement specifications.
 * A Replacement have 6 attributes (id, name, search, replace, scope, files).
 *
 */

public class Replacement {
	
	public enum File {MIMA, MIA, COBOL, MACRO, ALL}
	public enum Scope {WORKING, PROCEDURE, ALL}
	
	private String id      = null;
	
	private String name    = null;
	private String search  = null;
	private String replace = null;
	private Scope  scope   = null;
	private Set<File>  files = new HashSet<File>();
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSearch() {
		return search;
	}

	public void setSearch(String search) {
		this.search = search;
	}

	public String getReplace() {
		return replace;
	}

	public void setReplace(String replace) {
		this.replace = replace;
	}
	
	public Scope getScope() {
		return scope;
	}
	
	/**
	 * Merges the new scope name with the current scope: WORKING after PROCEDURE or ALL gives ALL,
	 * WORKING twice stays WORKING, and any unrecognized name gives ALL.
	 */
	private Scope selectScope(String scopeName) {
		if("WORKING".equalsIgnoreCase(scopeName)) {
			if(scope != null && (scope == Scope.ALL || scope == Scope.PROCEDURE)) {
				return Scope.ALL;
			} else {
				return Scope.WORKING;
			}
		} else if ("PROCEDURE".equalsIgnoreCase(scopeName)) {
			if(scope != null && (scope == Scope.ALL || scope == Scope.WORKING)) {
				return Scope.ALL;
			} else {
				return Scope.PROCEDURE;
			}
		} else {
			return Scope.ALL;
		}
	}
	
	public void setScope(String scope) {
		// The trim removes the leading space that values parsed by FileModifierRegEx still carry;
		// a null argument throws NullPointerException.
		this.scope = selectScope(scope.trim());
	}
	
	
	public Set<File> getFile() {
		return files;
	}
	
	private File selectFile(String fileName) {
		if("COBOL".equalsIgnoreCase(fileName)) {
			return File.COBOL;
		} else if ("MIA".equalsIgnoreCase(fileName)) {
			return File.MIA;
		} else if ("MIMA".equalsIgnoreCase(fileName)) {
			return File.MIMA;
		}else if ("MACRO".equalsIgnoreCase(fileName)) {
			return File.MACRO;
		} else {
			// Any unknown or empty file name counts as ALL.
			return File.ALL;
		}
	}
	public void setFile(String file) {
		files.add(selectFile(file));
	}
	 

	/**
	 * Method to set a value of associated key.<br/>
	 * Key must be <i>name</i>, <i>search</i>, <i>replace</i>, <i>scope</i> or <i>file</i>!!!
	 * @param key
	 * @param value
	 */
	public void modifyValue(String key, String value) {
		// Keys match case-insensitively; an unknown key is ignored.
		if("name".equalsIgnoreCase(key)) {
			// The name is stored untrimmed, with its leading space, so FileModifierRegEx compares
			// it against " DOT" and " POS_VPSI".
			setName(value);
		} else if("replace".equalsIgnoreCase(key)) {
			setReplace(value);
		} else if("search".equalsIgnoreCase(key)) {
			setSearch(value);
		} else if("scope".equalsIgnoreCase(key)) {
			setScope(value);
		} else if("file".equalsIgnoreCase(key)) {
			setFile(value.trim());
		}
	}
	
	/**
	 * Normalize the specification:
	 * 	<ul>
	 * 		<li>no file, ALL or MIA+MIMA+COBOL -> ALL</li>
	 * 		<li>null scope -> ALL</li>
	 * 	</ul> 
	 */
	public void terminate() {
		// For example {MIA, MIMA, COBOL} becomes {ALL}; if MACRO was also in the set, it is
		// removed along with the others.
		if (getFile().isEmpty() || getFile().contains(File.ALL) || (getFile().contains(File.MIA) && getFile().contains(File.MIMA) && getFile().contains(File.COBOL))){
			getFile().clear();
			getFile().add(File.ALL);
		}
		
		if (getScope() == null){
			setScope("ALL");
		}
	}
}
