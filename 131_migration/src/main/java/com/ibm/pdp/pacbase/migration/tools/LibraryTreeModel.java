package com.ibm.pdp.pacbase.migration.tools;

import com.ibm.pdp.util.containers.HashedMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Model tree for the libraries defined in the plugin
 */
public class LibraryTreeModel  {
	/** Tree */
	private HashedMap<String,List<String>> tree ;
	/** Root of the tree = bib = INTER */
	private String root;

    public static final String copyright = "Licensed Materials - Property of IBM\n" +
    		"5725-H03\n" +
    		"(C) Copyright IBM Corp. 2013.   All rights reserved.\n" +
    		"US Government Users Restricted Rights - " +
    		"Use, duplication or disclosure restricted by GSA ADP Schedule " +
    		"Contract with IBM Corp.";

	
	
	/**
	 * Library Tree constructor
	 */
	LibraryTreeModel(){
		tree = new HashedMap<String,List<String>>();
		root = "INTER";
	}

	/**
	 * return the root of the tree (the bib of the INTER)
	 * @return root
	 */
	String getRoot() {
		return root;
	}

	/**
	 * Get the tree nodes for a given parent
	 * @param parent of the tree
	 * @param index of the child
	 * @return (string) the child at the parent's index or null if parent does not exist or does not contain the index
	 */
	String getChildAt(String parent, int index) {
		// Nodes are keyed by name only, so a name reached from two parents shares one child list.
		List<String> children = tree.get(parent);
		if (children == null) return null;
		if (children.size() <= index) return null;
		return children.get(index);
	}

	/**
	 * Nb of children of a given node
	 * @param parent of the children's tree
	 * @return (int) the nb of child the parent has 
	 */
	int getchildrenCountFor(String parent) {
		List<String> children = tree.get(parent);
		if (children == null) return 0;
		return children.size();
	}

	/**
	 * adds a node in the tree
	 * @param parent of the children's tree
	 * @param child 
	 * <ul>
	 * <li>if parent is null or INTER (they are the same), the child will be added at the root of the tree
	 * <li> The children's will be stored in alphabetic order !!!! 
	 * <li> two children with the same name can not be added (ie no duplicate)
	 * </ul> 
	 */
	void addChild(String parent, String child) {
		// A null parent means the root "INTER".
		if (parent==null) parent = root;
		List<String> children = tree.get(parent);
		// A new list already holds the child, so the contains check below skips a second insert.
		if (children == null) {
			children = new ArrayList<String>();
			children.add(child);
			tree.put(parent, children);
		}
		if (!children.contains(child)) { // we do not accept duplicate entries
			int i=0;
			// We put each entry in alphabetic order
			for (;i<children.size();i++) {
				// Order is String.compareTo, which is case-sensitive: "B" sorts before "a". For
				// example, adding "B" to [A, C] inserts it at index 1, giving [A, B, C].
				if (children.get(i).compareTo(child)>0) {
					// insert before it
					children.add(i, child);
					return;
				}
			}
			
			// if the list has no greatest element, the child will be added at the end of the list
			children.add(child);
			
		}
	}

}
