package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGOTOMicroPatternhandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The MP handler for GF
 */
public class GFMicroPatternHandler extends AbstractGOTOMicroPatternhandler {

  /**
   * This property indicates the copyright notice for this class.
   */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
      + "5725-H03\n"
      + "(C) Copyright Sample Vendor 2010, 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractGOTOMicroPatternhandler#searchFunction(com.ibm.pdp.engine.IMicroPattern,
   *      java.lang.String, boolean)
   */
  protected String searchFunction(IMicroPattern microPattern, String valueToSearch, boolean inUserCode) {
    // The steps are: find the tag that holds the reference, find the subtag of the current
    // function with that reference, then build the Fxxyy name from that subtag's sort property.
    IBuilderTag tag = CurrentTag(microPattern);
    IBuilderTag tagWithRef = null;
    tagWithRef = searchTagWithRef(tag);
    String reference = null;
    if (tagWithRef == null) {
      // When searchTagWithRef finds nothing, this looks back through previous tags and then
      // through the parents.
      tagWithRef = searchTagWithRefInBrothers(tag);
    }
    if (tagWithRef != null) {
      // A TagName property takes precedence, and ref is used only when there is no TagName.
      reference = GetPropertyFor(tagWithRef, "TagName");
      // Returns null if TagName does not exists.
      if (reference == null) {
        reference = GetPropertyFor(tagWithRef, "ref").trim();
      }
    }
    IBuilderTag tagToFind = null;
    if (tagWithRef != null) {
      String categ = " ";
      // The function is the first three characters of the tag name, so "F3510" gives "F35".
      // Shorter names are used whole.
      String functionName = tag.getName().length() > 2 ? tag.getName().substring(0, 3) : tag.getName();
      // The function tag must exist, because firstSon and nextTag are called on it without a null
      // check.
      IBuilderTag functionTag = microPattern.getProcessingContext().getGeneratedInfo().toGeneratedInfoBuilder().tagFromName(functionName);
      // A reference may hold a name and a category. For example, "CLIENT B" gives the reference
      // "CLIENT" and the category "B". Without a second token the category stays a blank.
      StringTokenizer st = new StringTokenizer(reference, " ");
      if (st.hasMoreTokens()) {
        reference = st.nextToken().trim();
      }
      if (st.hasMoreTokens()) {
        categ = st.nextToken().trim();
      }
      Map<String, IBuilderTag> tags = searchSubTagWithRef(functionName, functionTag.firstSon(), reference, inUserCode,
        new HashMap<String, IBuilderTag>());
      // Nothing found among the sons: search from the next tag
      if (tags == null || tags.isEmpty()) {
        // The search stops at the first tag that does not belong to the function, so searching
        // from the next tag can still find only tags of this function.
        tags = searchSubTagWithRef(functionName, functionTag.nextTag(), reference, inUserCode, new HashMap<String, IBuilderTag>());
      }
      if (tags != null && !tags.isEmpty()) {
        // Lookup order: the reference with its category, then the bare reference, then the hook,
        // then any entry. HashMap order is unspecified, so that last choice is arbitrary when
        // there are several entries.
        if (tags.containsKey(reference + " "+ categ)) {
          tagToFind = tags.get(reference + " "+ categ);
        } else if (tags.containsKey(reference)) {
          tagToFind = tags.get(reference);
        } else {
          String res = searchFunctionIfNothingFound(microPattern, functionName, reference, categ);
          if (res != null) {
            return res;
          }
          Iterator<String> it = tags.keySet().iterator();
          if (it.hasNext()) {
            tagToFind = tags.get(it.next());
          }
        }
      }
      if (tagToFind == null) {
        // Same as before, search if no tag was found
        String res = searchFunctionIfNothingFound(microPattern, functionName, reference, categ);
        if (res != null) {
          return res;
        }
      }
    }
    // With no tag found, the result is "F" plus characters 1-2 of the current tag plus "00". For
    // example, "F3510" gives "F3500".
    return calculateFunctionFromTagSort(tagToFind, tag);
  }

  /**
   * Search if no function was found
   */
  protected String searchFunctionIfNothingFound(IMicroPattern microPattern, String functionName, String reference, String categ) {
    // Returns null here. A non-null result from an override is returned as the function name as it
    // stands.
    return null;
  }

  /**
   * Search the enclosing reference in the previous tags and then in the parents.
   * 
   * @param tag The tag when to begin the search.
   * @return The tag if found or <code>null</code>
   */
  protected IBuilderTag searchTagWithRefInBrothers(IBuilderTag tag) {
    // The search stops at null or at PROCEDURE. At each tag it prefers a TagPosition tag, then a
    // tag with both msp and ref. Otherwise it recurses through previous tags, and only when that
    // finds nothing, through the parent.
    if (tag == null)
      return null;
    if (tag.getName().equals("PROCEDURE"))
      return null;
    IBuilderTag sTag = searchSpecificTagWithRef(tag);
    if (sTag != null)
      return sTag;
    if (GetPropertyFor(tag, "msp") != null && GetPropertyFor(tag, "ref") != null)
      return tag;
    sTag = searchTagWithRefInBrothers(tag.previousTag());
    if (sTag == null) {
      return searchTagWithRefInBrothers(tag.getParent());
    }
    return sTag;
  }

  protected IBuilderTag searchSpecificTagWithRef(IBuilderTag tag) {
    // The tag must not be null. Only a tag other than PROCEDURE that carries a TagPosition
    // property counts.
    if (tag.getName().equals("PROCEDURE"))
      return null;
    if (GetPropertyFor(tag, "TagPosition") != null)
      return tag;
    return null;
  }

  /**
   * Calculates the function name from the tagtoFind property 'sort'
   */
  private String calculateFunctionFromTagSort(IBuilderTag tag, IBuilderTag currentTag) {
    // The name is built from characters 1-2 and 4-5 of sort, so a sort of "X12X34" gives "F1234".
    // The sort value must be at least 6 characters long.
    StringBuilder result = new StringBuilder("F");
    if (tag == null) {
      result.append(currentTag.getName().subSequence(1, 3));
      result.append("00");
    } else {
      String sort = GetPropertyFor(tag, "sort");
      result.append(sort.subSequence(1, 3));
      result.append(sort.subSequence(4, 6));
    }
    return result.toString();
  }

  /**
   * search the subtag that contains the reference ref
   * 
   * @param functionName the function name
   * @param currentSon the first tag where to search
   * @param reference the reference
   * @param inUserCode if the search is in user code
   * @param tags the tags found so far
   * @return the tags found, keyed by reference
   */
  private Map<String, IBuilderTag> searchSubTagWithRef(String functionName, IBuilderTag currentSon, String reference,
      boolean inUserCode, Map<String, IBuilderTag> tags) {
    if (currentSon == null) {
      return tags;
    }
    // Stop as soon as a tag no longer belongs to the function
    while (currentSon != null) {
      // A leading N is replaced by F, so "N35" tags count as part of function "F35".
      String currentFunctionName = currentSon.getName().length() > 2 ? currentSon.getName().substring(0, 3) : currentSon
          .getName();
      if ("N".equals(currentFunctionName.substring(0, 1))) {
        currentFunctionName = currentFunctionName.replaceFirst("N", "F");
      }
      if (!currentFunctionName.startsWith(functionName)) {
        // This ends only the current sibling level. The caller continues with its own next tag.
        return tags;
      }
      String currentRef = GetPropertyFor(currentSon, "ref");
      // A tag with msp counts only when its action is *R.
      boolean okToKeep = GetPropertyFor(currentSon, "msp") == null
          || "*R".equals(GetPropertyFor(currentSon, "action"));
      if (currentRef != null && okToKeep) {
        StringTokenizer st = new StringTokenizer(currentRef);
        String refFirstToken = st.nextToken().trim();
        // Here the category defaults to "A", while searchFunction's category defaults to a blank.
        String categ = "A";
        if(st.hasMoreTokens()) {
        	categ = st.nextToken().trim();
        }
        // The reference must equal the ref's first token. The first match ends this sibling level.
        if (reference.equals(refFirstToken)) {
          // The key is the reference followed by the category
          tags.put(refFirstToken+ " "+ categ, currentSon);
          return tags;
        }
        else {
          // Otherwise the whole trimmed ref must equal the reference exactly, and then it is
          // stored under that ref.
          if (reference.equals(currentRef.trim())) {
            tags.put(currentRef.trim(), currentSon);
            return tags;
          }
        }
      }
      // The search goes depth first into the sons before the next sibling. The same map collects
      // matches from every level, so it can hold several entries.
      tags = searchSubTagWithRef(functionName, currentSon.firstSon(), reference, inUserCode, tags);
      currentSon = currentSon.nextTag();
    }
    return tags;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
   */
  public String getId() {
    return MPGF_IDENTIFIER;
  }

  /**
   * The suffix associated with the function
   * 
   * @return The suffix
   */
  protected String endOfGeneration() {
    // The suffix uses the same "-FN" form as the GO TO targets written by GDB.
    return "-FN";
  }

  /**
   * Validates the generated function
   * 
   * @param fct The function to validate
   * @param isOperandeNumeric If the operande is numeric
   * @return The validated function
   */
  public String validateFunction(String fct, boolean isOperandeNumeric) {
    // The function is returned unchanged, and isOperandeNumeric is not used here.
    return fct;
  }

  // The Id of the MP
  public static final String MPGF_IDENTIFIER = "GF";

}
