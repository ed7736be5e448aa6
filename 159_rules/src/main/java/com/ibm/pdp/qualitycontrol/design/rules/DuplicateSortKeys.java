package com.ibm.pdp.qualitycontrol.design.rules;

import com.ibm.pdp.maf.rpp.pac.program.CDLine;
import com.ibm.pdp.maf.rpp.pac.program.CDLineDataStructure;
import com.ibm.pdp.maf.rpp.pac.program.DataStructureCall;
import com.ibm.pdp.maf.rpp.pac.program.Program;
import com.ibm.pdp.maf.rpp.pac.program.SegmentCall;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.pacbase.util.segment.DataAggregateSortKeySwitch;
import com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Rule to check if sort keys are duplicate in segment use by program
 */
public class DuplicateSortKeys
  extends AbstractDesignRule {

  /**
   * List of all duplicate sort keys
   */
  Set<String>                      _duplicateSortKeysbySegment = null;

  /**
   * {@inheritDoc} Analyze Resource
   */
  @Override
  public boolean analyzeResource(DesignEntityResource resource) {
    _duplicateSortKeysbySegment = new HashSet<String>();

    return analyzeSpecificType(resource);
  }

  /**
   * {@inheritDoc} Analyze program
   */
  protected boolean analyzeProgram(DesignEntityResource resource) {
    Program p = resource.getProgram();
    return analyseCDLines(p);

  }

  /**
   * Analyze CDLines to collect SortKeys use by program
   * 
   * @param program
   *          Program to analyze
   * @return <code>false</code> if there is 1 violation
   */
  protected boolean analyseCDLines(Program program) {
    List<CDLine> cdLines = program.getCDLines();
    // Maps a segment key to the sort keys of every line that used it.
    HashMap<String, List<String>> mapSegSK = new HashMap<String, List<String>>();
    for (CDLine cdLine : cdLines) {
      if (cdLine instanceof CDLineDataStructure) {
        CDLineDataStructure cdds = (CDLineDataStructure) cdLine;
        // Only data structure lines with a non-zero break level contribute sort keys.
        if (cdds.getBreakLevel() != 0) {
		    // A single list holding this line's sort key string is shared by every segment key the
		    // line produces.
		    ArrayList<String> listSortKeys = new ArrayList<String>();
		    List<DataStructureCall> listDS = cdds.getDataStructureCalls();
		    listSortKeys.add(cdds.getSortKeys());   
	        for (DataStructureCall dataStructureCall : listDS) {
	          List<SegmentCall> listSegCall = dataStructureCall.getSegmentCalls();
	          String segment = null;
	          if (listSegCall != null) {
		          for (SegmentCall segmentCall : listSegCall) {
		            // Only the last segment call's name survives this loop and becomes the map
		            // key.
		            segment = segmentCall.getSegment().getName();
		            if (segmentCall.getCodeInProgram().isEmpty()) {
		            	// With no code in the program, the key becomes the first two characters
		            	// plus "00", e.g. "CL10" becomes "CL00".
		            	segment = segment.substring(0,2)+"00";
		            }
	
		          }
	          } else {
	        	  // Without segment calls the key is the data structure name plus "00", e.g. "CL"
	        	  // becomes "CL00".
	        	  segment = dataStructureCall.getDataStructure().getName() + "00";
	          }
	          // A later line using the same key adds its sort keys to the earlier lines' sort keys.
	          List<String> existingSortKeys = mapSegSK.get(segment);
	          if (existingSortKeys == null) {
	            mapSegSK.put(segment, new ArrayList<String>(listSortKeys));
	          } else if (!existingSortKeys.containsAll(listSortKeys)) {
	            existingSortKeys.addAll(listSortKeys);
	          }
	        }
        }

      }

    }
    collectDuplicateSortKeys(program, mapSegSK);

    // Passes only when no segment produced a duplicate entry.
    return _duplicateSortKeysbySegment.isEmpty();

  }

  /**
   * Collect sort keys use by program
   * 
   * @param program
   *          Program to analyze
   * @param listSortKeysBySegment
   *          Sort keys used by segment
   */
  protected void collectDuplicateSortKeys(Program program, HashMap<String, List<String>> listSortKeysBySegment) {
    Iterator<String> lSortKeys = listSortKeysBySegment.keySet().iterator();
    while (lSortKeys.hasNext()) {
      String currentKey = lSortKeys.next();

      DataAggregateSortKeySwitch dask = new DataAggregateSortKeySwitch();
      String currentSortKeyBySegment = "";
      // Keys are looked up as data aggregates; a key with no aggregate is skipped.
      DataAggregate aggregate = (DataAggregate) MAFModelManager.getInstance().searchRadicalEntity(program.getProject(), null, null, currentKey,
          "dataaggregate");
      if (aggregate != null) {
        dask.doSwitch(aggregate);
        List<String> listDupKeysCurrentKey = dask.getDupKey();
        boolean writeSegment = false;
        for (String sortKey : listDupKeysCurrentKey)

          for (String sk : listSortKeysBySegment.get(currentKey)) {

            // Substring match: a duplicate key counts when it appears anywhere in the line's sort
            // key string. The key label is written once, then the matching keys are appended
            // without a separator, e.g. "CL00 : K1K2".
            if (sk.contains(sortKey)) {
              if (writeSegment == false) {
                currentSortKeyBySegment = currentSortKeyBySegment + currentKey + " : ";
                writeSegment = true;
              }
              currentSortKeyBySegment = currentSortKeyBySegment + sortKey;
            }
          }
        if (!currentSortKeyBySegment.isEmpty())
          _duplicateSortKeysbySegment.add(currentSortKeyBySegment);
      }

    }
  }

/**
 * Add sort keys to extra label
 *  {@inheritDoc}
 */
  @Override
  public String getExtraLabel() {

    List<String> myList = new ArrayList<String>(_duplicateSortKeysbySegment);
    return myList.toString();
  }

}
