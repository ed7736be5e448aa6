/*
 * Holds what one parse of a generation links extract file yields: the generation output and sub
 * references as ResultReference values, the pattern name, rank and gen state version, the Document
 * and References built from them, and micro pattern and usage references. Package-private setters
 * keep some writes inside this package, where PdpFileGenerationLinksParser sets the output file
 * name, Document and generation references. The list getters create empty lists on the first call
 * so callers can add to them directly. Synthetic usages and the main reference are derived lazily
 * from other lists.
 */
package com.ibm.pdp.mdl.link;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class implements the buffer classes for extract file
 */
public class PdpFileGenerationLinksParserResult {
  /**
   * Null unless set; the parser treats a null output as nothing to index.
   */
  private ResultReference _generationOutput;
  private List<ResultReference> _subRefs;
  private String _generationOutPutFileName;
  private String _patternName;
  private String _rank;
  private String _patternGenStateVersion;

  private List<Reference> _microPatternReferences;
  // Effective usages and dependencies (detailed)
  private List<Reference> _detailedRubriquesUsagesReferences;
  // recap of usages -> frequency on usage
  private List<Reference> _syntheticRubriquesUsagesReferences;
  private Document _document;
  private List<Reference> _generationRefs;
  private Reference _mainRef;

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2017."
      + "   All rights reserved."
      + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  ResultReference getGenerationOutput() {
    return _generationOutput;
  }

  List<ResultReference> getSubRefs() {
    if(_subRefs == null) {
      _subRefs = new ArrayList<ResultReference>();
    }
    return _subRefs;
  }

  void setGenerationOutput(ResultReference ref) {
    this._generationOutput = ref;
  }

  public String getGenerationOutPutFileName() {
    return _generationOutPutFileName;
  }

  void setGenerationOutPutFileName(String _generationOutPutFileName) {
    this._generationOutPutFileName = _generationOutPutFileName;
  }

  public List<Reference> getMicroPatternRefs() {
    if(_microPatternReferences == null) {
      _microPatternReferences = new ArrayList<Reference>();
    }
    return _microPatternReferences;
  }

  public List<Reference> getDetailedUsages() {
    if(_detailedRubriquesUsagesReferences == null) {
      _detailedRubriquesUsagesReferences = new ArrayList<Reference>();
    }
    return _detailedRubriquesUsagesReferences;
  }

  /**
   * Counts detailed usages per target id and makes one Reference per distinct target, with the
   * count as its relation text and the first non-empty source id met as its source. For targets A,
   * B, A the list holds A with relation "2" and B with "1", in HashMap order rather than input
   * order.
   */
  private void computeSyntheticReferences() {
    String sourceId = "";
    _syntheticRubriquesUsagesReferences = new ArrayList<Reference>();
    Map<String, Integer> temp = new HashMap<String, Integer>();
    List<Reference> tempDetailedUsages = getDetailedUsages();
    for(Reference aRef : tempDetailedUsages) {
      if(sourceId.isEmpty()) {
        sourceId = aRef.getSourceId();
      }
      Integer i = temp.get(aRef.getTargetId());
      if(i == null) {
        i = new Integer(1);
      } else {
        i = i.intValue() + 1;
      }
      temp.put(aRef.getTargetId(), i);
    }

    if(temp.size() > 0) {
      // build and return result
      Iterator<String> keys = temp.keySet().iterator();
      while(keys.hasNext()) {
        String key = keys.next();
        Reference newRef = MetaFactory.eINSTANCE.createReference();
        newRef.setSourceId(sourceId);
        newRef.setTargetId(key);
        newRef.setRelation("" + temp.get(key));
        _syntheticRubriquesUsagesReferences.add(newRef);
      }
    }

  }

  /**
   * Computed on the first call and cached; usages added to the detailed list afterwards are not
   * counted. An empty detailed list gives an empty list, not null.
   */
  public List<Reference> getSyntheticUsages() {
    if(_syntheticRubriquesUsagesReferences == null) {
      computeSyntheticReferences();
    }
    return _syntheticRubriquesUsagesReferences;
  }

  /**
   * Returns the first generation reference whose relation contains ENTRY_POINT anywhere and caches
   * it. When none matches it returns null, and the search repeats on the next call. A cached
   * reference stays even after setGenerationRefs replaces the list.
   */
  public Reference getMainRef() {
    if(_mainRef != null) {
      return _mainRef;
    }
    if(_generationRefs == null) {
      return null;
    }
    Iterator iterator = _generationRefs.iterator();
    while(iterator.hasNext()) {
      Reference aRef = (Reference) iterator.next();
      if(aRef.getRelation().indexOf(ILinkConstants.ENTRY_POINT) != -1) {
        _mainRef = aRef;
        return aRef;
      }
    }
    return null;
  }

  public List<Reference> getGenerationRefs() {
    if(_generationRefs == null) {
      _generationRefs = new ArrayList<Reference>();
    }
    return _generationRefs;
  }

  void setGenerationRefs(List<Reference> refs) {
    _generationRefs = refs;
  }

  public Document getDocument() {
    return _document;
  }

  void setDocument(Document aDoc) {
    _document = aDoc;
  }

  /**
   * @return the _patternName
   */
  public String getPatternName() {
    return _patternName;
  }

  /**
   * @param patternName the _patternName to set
   */
  public void setPatternName(String patternName) {
    this._patternName = patternName;
  }

  public String getRank() {
    return _rank;
  }
  public void setRank(String rank) {
    _rank = rank;
  }

  public String getPatternGenStateVersion() {
    return _patternGenStateVersion;
  }
  public void setPatternGenStateVersion(String patternGenStateVersion) {
    _patternGenStateVersion = patternGenStateVersion;
  }
  
}
