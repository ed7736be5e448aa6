package com.ibm.pdp.server.model;

import com.ibm.pdp.explorer.model.IPTNamedItem;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.page.PTServerPageLabel;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.pdp.server.response.PTKeywordResponse;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.query.SPARQLQuery;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This class defines an RPP keyword.
 * 
 */
public class PTServerKeyword implements IPTNamedItem, IPTServerConstants {

  /***************************************************/
  /*                                                 */
  /*                    Constants                    */
  /*                                                 */
  /***************************************************/

  /** For file version. */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
                                         + "5725-H03\n"
                                         + "(C) Copyright IBM Corp. 2015.   All rights reserved.\n"
                                         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** The maximum number of union blocks in a search SPARQL query. */
  private static final int _NB_MAX_UNION = 61;

  /***************************************************/
  /*                                                 */
  /*               Static methods                    */
  /*                                                 */
  /***************************************************/

  /**
   * Transform the name.
   * 
   * @param name the name
   * 
   * @return the transformed name
   */
  private static String getTransformedName (String name) {

    // Null in, null out.
    if (name == null) { return null; }

    // Escape the characters that would end or alter a SPARQL string literal
    StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$
    // Quotes and backslashes get a backslash put before them, e.g. a"b\c becomes a\"b\\c, so the
    // name cannot end the literal it is placed in.
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      if (c == '\"' || c == '\\') {
        buffer.append('\\');
      }
      buffer.append(c);
    }

    return buffer.toString();
  }

  /**
   * Searches the list of artifacts for the keywords.
   * 
   * @param keywordStream the keyword stream
   * @param monitor the progress monitor instance
   * 
   * @throws TeamRepositoryException
   */
  static public void searchArtifacts (PTServerKeywordStream keywordStream, IProgressMonitor monitor)
                                                                                                    throws TeamRepositoryException {

    // The stream
    String streamID = keywordStream.getWorkspace().getItemId().getUuidValue();
    String streamURL = PTServerSearchPattern.getStreamURL(streamID);

    // The select clause
    String selectClause = SPARQLQuery.getKeywordDocumentSelectClause().toString();

    // Compute the keywords for which we will search the artifacts
    Map<String, PTServerKeyword> keywords = new HashMap<String, PTServerKeyword>();
    // Only keywords not searched yet (no artifact list) are queried. Keywords already holding
    // artifacts are left as they are.
    for (PTServerKeyword keyword : keywordStream.getKeywords().values()) {
      if (keyword._artifacts == null) {
        keywords.put(keyword.getName(), keyword);
      }
    }

    // Begin the task
    String[] labelArguments = new String[] {
      keywordStream.getWorkspace().getName()};
    // One unit of work per keyword to search.
    monitor.beginTask(PTServerPageLabel.getString(PTServerPageLabel._KEYWORD_EXPORT_STEP1,
                                                  labelArguments),
                      keywords.size());

    // Search the artifacts
    int itemIndex = 0;
    int nbDone = 0;
    StringBuilder unionDirective = new StringBuilder();
    StringBuilder filterDirective = new StringBuilder();
    SPARQLQuery sparqlQuery = new SPARQLQuery();
    List<PTServerKeyword> batchKeywords = new ArrayList<PTServerKeyword>();
    // Keywords are sent in batches of at most _NB_MAX_UNION union blocks, one per keyword, plus a
    // FILTER that ORs the same names. E.g. 130 keywords give three queries of 61, 61 and 8. With
    // no keywords to search, no query is sent.
    for (PTServerKeyword keyword : keywords.values()) {

      // Get the keyword name
      String transformedName = getTransformedName(keyword.getName());

      // Update the query where clause
      if (itemIndex > 0) {
        unionDirective.append(" UNION\n");
      }
      unionDirective.append("{");
      SPARQLQuery.appendCriteria(unionDirective, "rppVar", "rpp",
                                 "keyword", transformedName, true, false);
      unionDirective.append("}");
      // The first keyword opens the FILTER. The closing parenthesis is added when the where clause
      // is built.
      if (itemIndex == 0) {
        filterDirective.append("FILTER (");
      } else {
        filterDirective.append(" || ");
      }
      filterDirective.append("?").append("keyword").append("=\"").append(transformedName).append("\"");

      // Indices
      batchKeywords.add(keyword);
      itemIndex++;
      nbDone++;

      // Search artifacts when the maximum number of unions or the last keyword is reached
      if ((itemIndex == _NB_MAX_UNION) || (nbDone == keywords.size())) {

        // Build the where clause
        StringBuilder whereClause = new StringBuilder();
        whereClause.append(unionDirective).append(" .\n").append(filterDirective).append(") .\n\n");
        whereClause.append(SPARQLQuery.getKeywordDocumentDefaultVariables());
        List<PTDocumentResponse> docResponses = sparqlQuery.queryDocuments(streamURL,
                                                                           selectClause,
                                                                           whereClause.toString(),
                                                                           monitor);

        // Every keyword of this batch has now been searched and gets a list, even if empty.
        for (PTServerKeyword batchKeyword : batchKeywords) {
          if (batchKeyword._artifacts == null) {
            batchKeyword._artifacts = new ArrayList<PTServerArtifact>();
          }
        }

        // Update the keywords with the response to the query
        for (PTDocumentResponse docResponse : docResponses) {
          if (docResponse.getDocument().hasKeywords()) {
            // Each document is matched to a keyword by its first keyword only. Documents whose
            // keyword is not in the stream map are ignored.
            PTServerKeyword kwd = keywordStream.getKeywords().get(docResponse.getDocument().getKeywords().get(0));
            if (kwd != null) {

              // Update the artifact
              docResponse.setStreamID(streamID);
              PTServerArtifact artifact = new PTServerArtifact(docResponse);
              artifact.setKeyword(kwd);

              // The list is created here when the document's keyword was not in this batch.
              if (kwd._artifacts == null) {
                kwd._artifacts = new ArrayList<PTServerArtifact>();
              }
              kwd._artifacts.add(artifact);
            }
          }
        }

        // Reset the indices
        itemIndex = 0;
        // Start a fresh batch for the remaining keywords.
        unionDirective = new StringBuilder();
        filterDirective = new StringBuilder();
        batchKeywords.clear();
      }

      // Report progress
      labelArguments = new String[] {
        Integer.toString(nbDone), Integer.toString(keywords.size())};
      monitor.subTask(PTServerPageLabel.getString(PTServerPageLabel._KEYWORD_EXPORT_SUB_TASK,
                                                  labelArguments));
      monitor.worked(1);
      // Cancel is checked after each keyword. Keywords collected in the current batch but not yet
      // sent are then never queried.
      if (monitor.isCanceled()) {
        return;
      }
    }
  }

  /***************************************************/
  /*                                                 */
  /*                    Attributes                   */
  /*                                                 */
  /***************************************************/

  /** the stream ID. */
  private String _streamID;

  /** the name. */
  private String _name;

  /** the stream. */
  private PTServerKeywordStream _stream;

  /** the list of artifacts. */
  private List<PTServerArtifact> _artifacts;

  /***************************************************/
  /*                                                 */
  /*                    Constructors                 */
  /*                                                 */
  /***************************************************/

  /**
   * Constructor.
   * 
   * @param keyResponse the keyword response
   */
  public PTServerKeyword (PTKeywordResponse keyResponse) {
    // Null means not searched yet; isInitialized and hasArtifacts depend on this.
    _artifacts = null;
    _streamID = keyResponse.getStreamID();
    _name = keyResponse.getName();
  }

  /***************************************************/
  /*                                                 */
  /*                     Interface                   */
  /*                                                 */
  /***************************************************/

  /**
   * Gets the stream ID
   * 
   * @return the ID
   */
  public String getStreamID () {
    return _streamID;
  }

  /**
   * Get the stream.
   * 
   * @return the stream
   */
  public PTServerKeywordStream getStream() {
    return _stream;
  }

  /**
   * Set the stream.
   * 
   * @param stream the stream
   */
  public void setStream(PTServerKeywordStream stream) {
    _stream = stream;
  }

  /**
   * Tests whether the item is initialized or not.
   * 
   * @return true, if the item is initialized
   */
  public boolean isInitialized () {
    // True once a search has set the artifact list.
    if (_artifacts != null) { return true; }
    return false;
  }

  /**
   * Gets the artifacts.
   * 
   * @return the artifacts
   */
  public List<PTServerArtifact> getArtifacts () {
    // Returns an immutable empty list when none are set, so callers must not add to the result.
    if (_artifacts == null) { return Collections.emptyList(); }
    return _artifacts;
  }

  /**
   * Tests whether the keyword has artifacts.
   * 
   * @return true, if yes
   */
  public boolean hasArtifacts () {
    // An unsearched keyword reports true. False comes only from a set list that is empty.
    if (_artifacts != null) {
      if (_artifacts.size() > 0) { return true; }
      return false;
    }
    return true;
  }

  /**
   * Searches the list of artifacts for the keyword.
   * 
   * @param monitor the progress monitor instance
   * 
   * @throws TeamRepositoryException
   */
  public void searchArtifacts (IProgressMonitor monitor) throws TeamRepositoryException {

    // Check if the keyword artifacts have been set or not
    if (_artifacts != null) { return; }

    // The stream
    String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());

    // The select clause
    StringBuilder selectClause = SPARQLQuery.getDocumentSelectClause();

    // The where clause
    StringBuilder whereClause = new StringBuilder();
    // Same escaping as the batch search, so the name cannot break the SPARQL literal.
    String transformedName = getTransformedName(getName());
    SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp",
                               "keyword", transformedName, true, true);
    whereClause.append("\n").append(SPARQLQuery.getDocumentDefaultVariables());

    // Search the artifacts
    SPARQLQuery sparqlQuery = new SPARQLQuery();
    List<PTDocumentResponse> docResponses = sparqlQuery.queryDocuments(streamURL,
                                                                       selectClause.toString(),
                                                                       whereClause.toString(), monitor);

    // The search is done, so the list is set even when no document matches.
    if (_artifacts == null) {
      _artifacts = new ArrayList<PTServerArtifact>();
    }

    // Update the keywords with the response to the query
    for (PTDocumentResponse docResponse : docResponses) {

      // Update the artifact
      docResponse.setStreamID(getStreamID());
      PTServerArtifact artifact = new PTServerArtifact(docResponse);
      // The keyword is added to the document's keyword list, so the artifact carries the keyword
      // it was found by.
      artifact.getDocument().getKeywords().add(getName());
      artifact.setKeyword(this);

      _artifacts.add(artifact);
    }
  }

  /**
   * Gets the keyword name.
   * 
   * @return the name
   */
  public String getName () {
    return _name;
  }

  /**
   * Get adapter.
   * 
   * @param adapter the adapter
   * 
   * @return the adapter object
   */
  public Object getAdapter (Class adapter) {
    if (adapter == PTServerKeyword.class) {
      return this;
    }
    return null;
  }

  /**
   * To String method. Displays the name.
   * 
   * @return the string
   */
  public String toString () {
    return getName();
  }
}
