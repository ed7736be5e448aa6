/*
 * Holds a named syntactic tag's begin and end indexes, created by matcher items for tags within a
 * segment's range that are flagged for reconciling.
 */
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.extension.IReconcileSyntacticTag;

public class ReconcileSyntacticTag implements IReconcileSyntacticTag {
	
	  private int begin;
	  private int end;
	  private String syntacticName;
	  
	  public ReconcileSyntacticTag(int begin, int end, String syntacticName) {
	    super();
	    this.begin = begin;
	    this.end = end;
	    this.syntacticName = syntacticName;
	  }
	  	  
	  public int getBeginIndex() {
	    return begin;
	  }
	  
	  public int getEndIndex() {
	    return end;
	  }

	  public String getSyntacticName() {
	    return syntacticName;
	  }
	  
	  /**
	   * Gives a readable form with the begin index, end index and name.
	   */
	  public String toString() {
	    return "Begin : "+begin+" End : "+end+" Name : "+syntacticName;
	  }
	  
}
