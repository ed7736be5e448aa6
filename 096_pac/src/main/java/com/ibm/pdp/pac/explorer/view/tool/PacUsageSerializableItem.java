/*
 * Pairs a model document with the lines in it that matched a usage search, keyed by line number.
 * The detail map is created on the first getDetails call and returned live, so callers fill it in
 * place. Because it is a TreeMap, lines are kept in ascending line-number order.
 */
package com.ibm.pdp.pac.explorer.view.tool;

import com.ibm.pdp.mdl.meta.Document;

import java.util.SortedMap;
import java.util.TreeMap;

public class PacUsageSerializableItem {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private Document           _metaDocument;
  private SortedMap<Integer, String>    _details  = null;    // Key of the map is 
                                                     // @line number@
                                                     // Associated value of the map
                                                     // is the line

  public PacUsageSerializableItem(Document metaDocument) {
    this._metaDocument = metaDocument;
    this._details = null;
  }

  public Document getDocument() {
    return _metaDocument;
  }

  public SortedMap<Integer, String> getDetails() {
    if (_details == null) {
      _details = new TreeMap<Integer, String>();
    }
    return _details;
  }

}
