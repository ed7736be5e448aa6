package com.ibm.pdp.mdl.link.design;

import java.util.ArrayList;
import java.util.List;

/**
 * Dichotomic search in a sorted list.
 */
public class DichoSearch {

  /**
   * Dichotomic search for a given element in a given sorted list of strings.
   *
   * Returns the index of elem in aSortedList. If elem is not found, returns the 2's complement of :
   * 1) an index out of list limits : -1 if smaller than min or ~(length of list) if bigger than max.
   * 2) the index where elem could have been, since it is strictly between two elements of the list :
   * result is ~(index of element to the right).
   *
   * @param elem The element to search for. Must not be null.
   * @param aSortedList A sorted list in which we try the dichotomic search.
   * @return the index of elem in aSortedList, or the 2's complement of the spot for adding this element.
   * @throws java.lang.RuntimeException if at least one of the two paramter (elem, aSortedList) is null.
   */
  public static int search(String elem, List<String> aSortedList) {
    if (elem == null || aSortedList == null) {
      throw new RuntimeException("DichotomicSearch.search(elem, tab). At least one parameter is null !!!");
    }
    final int len = aSortedList.size();
    // An empty list gives -1, which is ~0, the insertion point at the head.
    if (len == 0)
      return -1; // tab is empty !
    // Checking against both ends first settles out-of-range elements without looping. The list
    // must be sorted ascending in String.compareTo order, which is case-sensitive.
    if (elem.compareTo(aSortedList.get(0)) < 0) {
      return -1;/*
                 * < min return '-1'
                 */
    }
    if (elem.compareTo(aSortedList.get(len - 1)) > 0) {
      // With the nine-element TEST_TAB, anything above "RRR" gives ~9 = -10.
      return ~len;/*
                   * > max return '~length'
                   */
    }

    int inf = 0; // min = 0
    int sup = len - 1; // max = taille - 1

    while (inf <= sup) { // : search in progress if (min <= max)
      final int pivot = (inf + sup) / 2; // pivot index
      // If the list contains duplicates, the index returned is whichever matching entry a pivot
      // lands on first, not necessarily the first one.
      if (elem.compareTo(aSortedList.get(pivot)) == 0) {
        return pivot;
      } else if (elem.compareTo(aSortedList.get(pivot)) < 0) {
        sup = pivot - 1; // -1 : we're searching between [min, pivot_left], without the pivot
      } else {
        inf = pivot + 1; // +1 : we're searching between [pivot_right, max], without the pivot
      }
    }
    // here : inf == sup + 1 : return of index to the right
    return ~inf;

  } // method

  private static String[] TEST_TAB =
      new String[] {"AAA", "BBB", "DDD", "EEE", "GGG", "III", "PPP", "QQQ", "RRR" };

  /**
   * Prints the search result for hits, misses between elements, values below and above the bounds,
   * and an empty list.
   */
  public static void main(String[] args) {
    System.out.println("Start of program");
    System.out.print("Input=[");

    List<String> input = new ArrayList<String>();
    for (String z : TEST_TAB) {
      System.out.print(z + ", ");
      input.add(z);
    }
    System.out.println("]");

    String s = "A";
    int r = DichoSearch.search(s, input);
    System.out.println("search for : " + s + " => found @ index : " + r);

    s = "AAA";
    r = DichoSearch.search(s, input);
    System.out.println("search for : " + s + " => found @ index : " + r);

    s = "BBB";
    r = DichoSearch.search(s, input);
    System.out.println("search for : " + s + " => found @ index : " + r);

    s = "DDD";
    r = DichoSearch.search(s, input);
    System.out.println("search for : " + s + " => found @ index : " + r);

    s = "FFF";
    r = DichoSearch.search(s, input);
    System.out.println("search for : " + s + " => found @ index : " + r);

    s = "GGG";
    r = DichoSearch.search(s, input);
    System.out.println("search for : " + s + " => found @ index : " + r);

    s = "PPP";
    r = DichoSearch.search(s, input);
    System.out.println("search for : " + s + " => found @ index : " + r);

    s = "RRR";
    r = DichoSearch.search(s, input);
    System.out.println("search for : " + s + " => found @ index : " + r);

    s = "ZZZ";
    r = DichoSearch.search(s, input);
    System.out.println("search for : " + s + " => found @ index : " + r);

    s = "ZZZ";
    r = DichoSearch.search(s, new ArrayList<String>(0));
    System.out.println("Empty tab. search for : " + s + " => found @ index : " + r);

    System.out.println("End of program");
  }

  public static final String copyright =
      "Licensed Materials - Property of Acme Ltd.\n" +
          "5725-H03\n" +
          "(C) Copyright Acme Ltd. 2013.   All rights reserved.\n" +
          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

} // class def
