/*
 * Pairs an old and a new list of segments slot by slot, with null marking a slot that has no
 * segment on that side. The array constructor pads the shorter list with trailing nulls and then
 * checks that the lengths match. The add methods do no padding, so validate only reports a
 * mismatch. The start and end lookups skip nulls, and the package-level index methods read
 * positions from those outer segments.
 */
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.turbo.core.Segment;

import java.util.ArrayList;
import java.util.List;

public class ReconcileIntervalItem {

  private List<Segment> oldList ;
  private List<Segment> newList ;

  

  public ReconcileIntervalItem(){
    this.oldList = new ArrayList<>() ;
    this.newList = new ArrayList<>() ;    
    
  }
  /** Constructor from two segment arrays; the shorter list is padded with nulls
   * 
   * @param oldList
   * @param newList
   */
  public ReconcileIntervalItem( Segment [] oldList , Segment []  newList){
    this.oldList = new ArrayList<>() ;
    this.newList = new ArrayList<>() ;

    // Elements are copied in order, nulls included.
    for (int i = 0 ; i < oldList.length ; i++){
      addToOldList(oldList[i]);
    }
    for (int i = 0 ; i < newList.length ; i++){
      addToNewList(newList[i]) ;
    }
    // Only one of the two padding loops runs; 3 old and 1 new segments give a new list of [s,
    // null, null].
    for (int i = getNewList().size() ; i < getOldList().size() ; i++){
      getNewList().add(null) ;
    }
    
    for (int i = getOldList().size() ; i < getNewList().size() ; i++){
      getOldList().add(null) ;
    }
    // After padding, this cannot throw.
    validate() ;
  }

  public void addToOldList(Segment oldNode) {
    this.oldList.add(oldNode);
  }

  public void addToNewList(Segment newNode) {
    this.newList.add(newNode) ;
  }

  public List<Segment> getNewList() {
    return newList;
  }


  public List<Segment> getOldList() {
    return oldList;
  }
  
  /**
   * Returns the first non-null segment, or null when the list is empty or holds only nulls.
   */
  public Segment oldStartSegment(){
    for (Segment segment :getOldList()){
      if (segment != null){
        return segment ;
      }
    }
    return null ;
  }
  
  public Segment newStartSegment(){
    for (Segment segment :getNewList()){
      if (segment != null){
        return segment ;
      }
    }
    return null ;
  }
  
  /**
   * Scans the whole list and keeps the last non-null segment seen.
   */
  public Segment oldEndSegment(){
    Segment endSegment = null ;
    for (Segment segment :getOldList()){
      if (segment != null){
        endSegment = segment ;  
      }
    }
    return endSegment ;
  }
  
  public Segment newEndSegment(){
    Segment endSegment = null ;
    for (Segment segment :getNewList()){
      if (segment != null){
        endSegment = segment ;  
      }
    }
    return endSegment ;
  }
  
  
  /**
   * Padding nulls are counted too.
   */
  public int size(){
    return this.getOldList().size() ;
  }
  
  public void validate(){
    if (getOldList().size() != getNewList().size()){
      throw new RuntimeException("Old list and new List must have the same size in interval") ;
    }
  }
  
  /**
   * Throws NullPointerException when the old list has no non-null segment; the other index methods
   * behave the same way for their side.
   */
  int oldGeneratedBeginIndex(){
    return this.oldStartSegment().generatedBeginIndex() ;
  }
  
  int oldGeneratedEndIndex(){
    return this.oldEndSegment().generatedEndIndex() ;
  }
  
  int oldBeginIndex(){
    return this.oldStartSegment().beginIndex() ;
  }
  
  int oldEndIndex(){
    return this.oldEndSegment().endIndex() ;
  }
  
  int newGeneratedBeginIndex(){
    return this.newStartSegment().generatedBeginIndex() ;
  }
  
  int newGeneratedEndIndex(){
    return this.newEndSegment().generatedEndIndex() ;
  }
  
  int newBeginIndex(){
    return this.newStartSegment().beginIndex() ;
  }
  
  int newEndIndex(){
    return this.newEndSegment().endIndex() ;
  }
  
}
