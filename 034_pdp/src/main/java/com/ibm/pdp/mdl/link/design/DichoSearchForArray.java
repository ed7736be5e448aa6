/*
 * Binary search over a String array that must already be sorted by String.compareTo. It returns
 * the matching index, or the bitwise complement of the insertion point when the key is absent.
 * main prints results for sample keys, including ones outside the array bounds and an empty array.
 */
package com.ibm.pdp.mdl.link.design;

/**
 * Dichotomic search in a sorted array of Strings.
 * Returns the index of the element if found, a negative value otherwise.
 */
public class DichoSearchForArray {
	/** Copyright statement */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	
	/**
	 * Must stay in ascending compareTo order for search to work.
	 */
	private static String[] TEST_TAB = {"AAA", "BBB",   "DDD", "EEE",   "GGG", "III",   "PPP", "QQQ", "RRR"};
	
	public  static int search(String elem, String[]tab) {
		// Null input raises a RuntimeException naming the method.
		if (elem == null || tab == null) throw new RuntimeException(
								"DichotomicSearch.search(elem, tab). At least one parameter is null !!!");
		int len = tab.length;
		if (len == 0) return -1;
		// Element hors des bornes du tableau
		if (elem.compareTo(tab[0]) < 0) return -1; 
		// For TEST_TAB, "ZZZ" returns ~9, which is -10.
		if (elem.compareTo(tab[len-1]) > 0) return ~len; 
		int inf = 0;
		int sup = len-1;
		
		while (inf <= sup) {
			int pivot = (inf + sup) / 2;
			int ret = elem.compareTo(tab[pivot]);
			if (ret == 0) return pivot; // equality

			if (ret < 0) {
				sup = pivot - 1;
			} else {
				inf = pivot + 1;
			}
		}
		// For "FFF": pivots 4 (GGG), 1, 2, 3 leave inf at 4, so ~4 = -5; CobolVariablesScanner
		// only tests for a result above -1.
		return ~inf;
	}
	
    public static void main(String[] args) {
    	System.out.println("Start of program");
    	System.out.print("Input=[");
    	for (String item : TEST_TAB) {
    		System.out.print(item +  ", ");
    	}
    	System.out.println("]");
    	
    	String s = "A";
    	int index = search(s, TEST_TAB);
    	System.out.println("search for : " + s + " => found @ index : " + index);
    	
    	s = "AAA";
    	index = search(s, TEST_TAB);
    	System.out.println("search for : " + s + " => found @ index : " + index);
    	
    	s = "BBB";
    	index = search(s, TEST_TAB);
    	System.out.println("search for : " + s + " => found @ index : " + index);
    	
     	s = "DDD";
    	index = search(s, TEST_TAB);
    	System.out.println("search for : " + s + " => found @ index : " + index);
    	
    	s = "FFF";
    	index = search(s, TEST_TAB);
    	System.out.println("search for : " + s + " => found @ index : " + index);
    	
     	s = "GGG";
    	index = search(s, TEST_TAB);
    	System.out.println("search for : " + s + " => found @ index : " + index);
    	
    	s = "PPP";
    	index = search(s, TEST_TAB);
    	System.out.println("search for : " + s + " => found @ index : " + index);
    	
    	s = "RRR";
    	index = search(s, TEST_TAB);
    	System.out.println("search for : " + s + " => found @ index : " + index);  	
    	
    	s = "ZZZ";
    	index = search(s, TEST_TAB);
    	System.out.println("search for : " + s + " => found @ index : " + index);
    	
    	s = "ZZZ";
    	// An empty array returns -1 before any comparison.
    	index = search(s, new String[0]);
    	System.out.println("Empty tab. search for : " + s + " => found @ index : " + index);
    	
    	System.out.println("End of program");
    }
}
