package com.ibm.pdp.server.query;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.pdp.server.parser.PTDocumentResponseParser;
import com.ibm.pdp.server.parser.PTFilePathResponseParser;
import com.ibm.pdp.server.response.PTKeywordResponse;
import com.ibm.pdp.server.parser.PTKeywordResponseParser;
import com.ibm.pdp.server.parser.PTPathResponseParser;
import com.ibm.pdp.server.response.PTReferenceResponse;
import com.ibm.pdp.server.parser.PTReferenceResponseParser;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.rdf.query.client.IQueryClient;
import com.ibm.teampdp.rdf.query.client.QueryClientFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.xml.sax.SAXException;

/**
 * The SERVER SPARQL query.
 * 
 */
public class SPARQLQuery implements IPTServerPreferences, IPTServerConstants {

	/**
	 * The copyright.
	 */
	static public final String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright IBM Corp. 2010, 2015.   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The query client .
	 */
	private IQueryClient _queryClient = null;

	/**
	 * @return a prefix header for paths
	 */
	static public String getPathPrefixHeader() {
		StringBuilder prefixHeader = new StringBuilder();		
		// The last prefix has no trailing newline; every query method appends one after the
		// header.
		prefixHeader.append("PREFIX ").append("scm").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/").append(">\n");
		prefixHeader.append("PREFIX ").append("rpp").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/").append(">");
		return prefixHeader.toString();
	}

	/**
	 * @return a selectClause for light files
	 */
	static public StringBuilder getLightPathSelectClause() {
		StringBuilder selectClause = new StringBuilder();
		// Must list only variables bound by getLightPathDefaultVariables: location and project.
		selectClause.append(" ?").append("location");
		selectClause.append(" ?").append("project");
		return selectClause;
	}

	/**
	 * @return the default variables for light files
	 */
	static public StringBuilder getLightPathDefaultVariables() {
		StringBuilder buffer = new StringBuilder();
	
		// Both patterns share ?pathVar, so location and project come from the same path resource.
		// Both are required.
		appendCriteria(buffer, "pathVar", "rpp", "location", "location"); //$NON-NLS-1$
		appendCriteria(buffer, "pathVar", "rpp", "project", "project"); //$NON-NLS-1$

		return buffer;
	}

	/**
	 * @return a selectClause for files
	 */
	static public StringBuilder getPathSelectClause() {
		StringBuilder selectClause = new StringBuilder();
		// Each name has a leading space so the clause can follow "SELECT DISTINCT " directly. Keep
		// this list in step with getPathDefaultVariables, which binds each of these names on
		// ?pathVar.
		selectClause.append(" ?").append("location");
		selectClause.append(" ?").append("project");
		selectClause.append(" ?").append("organization");
		selectClause.append(" ?").append("pathMode");
		selectClause.append(" ?").append("layer");
		selectClause.append(" ?").append("level");
		selectClause.append(" ?").append("domains");
		selectClause.append(" ?").append("requires");
		return selectClause;
	}

	/**
	 * @return the default variables for files
	 */
	static public StringBuilder getPathDefaultVariables() {
		StringBuilder buffer = new StringBuilder();

		// Required patterns drop any path that lacks the property. layer, domains and requires are
		// OPTIONAL, so paths without them are still returned with those variables unbound. Every
		// name bound here must match one in getPathSelectClause.
		appendCriteria(buffer, "pathVar", "rpp", "location", "location"); //$NON-NLS-1$
		appendCriteria(buffer, "pathVar", "rpp", "project", "project"); //$NON-NLS-1$
		appendCriteria(buffer, "pathVar", "rpp", "organization", "organization"); //$NON-NLS-1$
		appendCriteria(buffer, "pathVar", "rpp", "pathMode", "pathMode"); //$NON-NLS-1$
		appendOptionalCriteria(buffer, "pathVar", "rpp", "layer", "layer"); //$NON-NLS-1$
		appendCriteria(buffer, "pathVar", "rpp", "level", "level"); //$NON-NLS-1$
		appendOptionalCriteria(buffer, "pathVar", "rpp", "domains", "domains"); //$NON-NLS-1$
		appendOptionalCriteria(buffer, "pathVar", "rpp", "requires", "requires"); //$NON-NLS-1$
		
		return buffer;
	}

	/**
	 * @return a prefix header with xPath functions
	 */
	static public String getArtifactPrefixHeader() {
		StringBuilder prefixHeader = new StringBuilder();
		prefixHeader.append("PREFIX "). //$NON-NLS-1$
		append("scm"). //$NON-NLS-1$
		append(": <"). //$NON-NLS-1$
		append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/"). //$NON-NLS-1$
		append(">\n"); //$NON-NLS-1$

		prefixHeader.append("PREFIX "). //$NON-NLS-1$
		append("rpp"). //$NON-NLS-1$
		append(": <"). //$NON-NLS-1$
		append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/"). //$NON-NLS-1$
		append(">\n"); //$NON-NLS-1$

		// The fn prefix is declared for XPath functions used in where clauses. No trailing newline
		// follows; callers add it.
		prefixHeader.append("PREFIX fn: <http://www.w3.org/2005/xpath-functions#>"); //$NON-NLS-1$
		return prefixHeader.toString();
	}

	/**
	 * @return a selectClause for artifacts
	 */
	static public StringBuilder getArtifactSelectClause() {
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("componentId"); //$NON-NLS-1$
		selectClause.append(" ?").append("context"); //$NON-NLS-1$
		selectClause.append(" ?").append("project"); //$NON-NLS-1$
		selectClause.append(" ?").append("package"); //$NON-NLS-1$
		selectClause.append(" ?").append("name"); //$NON-NLS-1$
		selectClause.append(" ?").append("metaType"); //$NON-NLS-1$
		selectClause.append(" ?").append("type"); //$NON-NLS-1$
		selectClause.append(" ?").append("label"); //$NON-NLS-1$
		return selectClause;
	}

	/**
	 * @return the default variables for artifacts
	 */
	static public StringBuilder getArtifactDefaultVariables() {
		StringBuilder buffer = new StringBuilder();
		// componentId uses the scm prefix and the rest use rpp, all on the same ?rppVar. A missing
		// componentId, project, name or type excludes the artifact; the other four are optional.
		appendCriteria(buffer, "rppVar", "scm", "componentId", "componentId"); //$NON-NLS-1$
		appendOptionalCriteria(buffer, "rppVar", "rpp", "context", "context"); //$NON-NLS-1$
		appendCriteria(buffer, "rppVar", "rpp", "project", "project"); //$NON-NLS-1$
		appendOptionalCriteria(buffer, "rppVar", "rpp", "package", "package"); //$NON-NLS-1$
		appendCriteria(buffer, "rppVar", "rpp", "name", "name"); //$NON-NLS-1$
		appendOptionalCriteria(buffer, "rppVar", "rpp", "metaType", "metaType"); //$NON-NLS-1$
		appendCriteria(buffer, "rppVar", "rpp", "type", "type"); //$NON-NLS-1$
		appendOptionalCriteria(buffer, "rppVar", "rpp", "label", "label"); //$NON-NLS-1$
		return buffer;
	}
	
	/**
	 * @return a prefix header with xPath functions
	 */
	static public String getKeywordPrefixHeader() {
		StringBuilder prefixHeader = new StringBuilder();
		prefixHeader.append("PREFIX "). //$NON-NLS-1$
		append("scm"). //$NON-NLS-1$
		append(": <"). //$NON-NLS-1$
		append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/"). //$NON-NLS-1$
		append(">\n"); //$NON-NLS-1$

		prefixHeader.append("PREFIX "). //$NON-NLS-1$
		append("rpp"). //$NON-NLS-1$
		append(": <"). //$NON-NLS-1$
		append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/"). //$NON-NLS-1$
		append(">\n"); //$NON-NLS-1$

		// Same header as getArtifactPrefixHeader; both end without a newline.
		prefixHeader.append("PREFIX fn: <http://www.w3.org/2005/xpath-functions#>"); //$NON-NLS-1$
		return prefixHeader.toString();
	}

	/**
	 * @return a selectClause for keywords
	 */
	static public StringBuilder getKeywordSelectClause() {
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("keyword"); //$NON-NLS-1$
		return selectClause;
	}

	/**
	 * @return the default variables for keywords
	 */
	static public StringBuilder getKeywordDefaultVariables() {
		StringBuilder buffer = new StringBuilder();
		// Binds ?keyword on ?rppVar; a resource without a keyword is not returned.
		appendCriteria(buffer, "rppVar", "rpp", "keyword", "keyword"); //$NON-NLS-1$
		return buffer;
	}

	/**
	 * @return a selectClause for keywords and documents
	 */
	static public StringBuilder getKeywordDocumentSelectClause() {
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("keyword"); //$NON-NLS-1$
		// The document clause also starts with a space, so the result reads " ?keyword
		// ?componentId ?project ...".
		selectClause.append(getDocumentSelectClause());
		return selectClause;
	}

	/**
	 * @return the default variables for keywords and documents
	 */
	static public StringBuilder getKeywordDocumentDefaultVariables() {
		StringBuilder buffer = new StringBuilder();
		// The keyword pattern and the document patterns share ?rppVar, so each keyword row is
		// joined to the document that carries it.
		appendCriteria(buffer, "rppVar", "rpp", "keyword", "keyword"); //$NON-NLS-1$
		buffer.append(getDocumentDefaultVariables());
		return buffer;
	}
	
	/**
	 * @return a prefix header, with xPath functions if requested
	 */
	static public String getPrefixHeader(boolean xPathFunction) {
		StringBuilder prefixHeader = new StringBuilder();
		prefixHeader.append("PREFIX "). //$NON-NLS-1$
		append("scm"). //$NON-NLS-1$
		append(": <"). //$NON-NLS-1$
		append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/"). //$NON-NLS-1$
		append(">\n"); //$NON-NLS-1$
		
		prefixHeader.append("PREFIX "). //$NON-NLS-1$
		append("dep"). //$NON-NLS-1$
		append(": <"). //$NON-NLS-1$
		append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/"). //$NON-NLS-1$
		append(">\n"); //$NON-NLS-1$

		prefixHeader.append("PREFIX "). //$NON-NLS-1$
		append("rpp"). //$NON-NLS-1$
		append(": <"). //$NON-NLS-1$
		append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/"). //$NON-NLS-1$
		append(">\n"); //$NON-NLS-1$

		// Only the fn prefix depends on the flag. With false the header ends in a newline and
		// callers add another, which leaves a blank line that SPARQL ignores.
		if (xPathFunction) {
			prefixHeader.append("PREFIX fn: <http://www.w3.org/2005/xpath-functions#>"); //$NON-NLS-1$
		} 
		return prefixHeader.toString();
	}

	/**
	 * @return a prefix header including the union namespace
	 */
	static public String getDynamicPrefixHeader() {
		StringBuilder prefixHeader = new StringBuilder();
		prefixHeader.append("PREFIX "). //$NON-NLS-1$
		append("scm"). //$NON-NLS-1$
		append(": <"). //$NON-NLS-1$
		append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/"). //$NON-NLS-1$
		append(">\n"); //$NON-NLS-1$
		
		prefixHeader.append("PREFIX "). //$NON-NLS-1$
		append("dep"). //$NON-NLS-1$
		append(": <"). //$NON-NLS-1$
		append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/"). //$NON-NLS-1$
		append(">\n"); //$NON-NLS-1$

		prefixHeader.append("PREFIX "). //$NON-NLS-1$
		append("rpp"). //$NON-NLS-1$
		append(": <"). //$NON-NLS-1$
		append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/"). //$NON-NLS-1$
		append(">\n"); //$NON-NLS-1$

		// The union prefix is declared only here, so where clauses using union: terms must go
		// through the dynamic query methods. This header ends with a newline.
		prefixHeader.append("PREFIX "). //$NON-NLS-1$
		append("union"). //$NON-NLS-1$
		append(": <"). //$NON-NLS-1$
		append("http://www.ibm.com/teampdp/query/union/"). //$NON-NLS-1$
		append(">\n"); //$NON-NLS-1$
		
		return prefixHeader.toString();
	}
	
	/**
	 * @return a selectClause for documents
	 */
	static public StringBuilder getDocumentSelectClause() {
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("componentId");
		selectClause.append(" ?").append("project");
		selectClause.append(" ?").append("package");
		selectClause.append(" ?").append("name");
		selectClause.append(" ?").append("metaType");
		selectClause.append(" ?").append("type");
		selectClause.append(" ?").append("label");
		return selectClause;
	}

	/**
	 * @return the default variables for documents
	 */
	static public StringBuilder getDocumentDefaultVariables() {
		StringBuilder buffer = new StringBuilder();
		// Same patterns as the artifact variables except that context is not bound, so
		// getDocumentSelectClause must not select it.
		appendCriteria(buffer, "rppVar", "scm", "componentId", "componentId"); //$NON-NLS-1$
		appendCriteria(buffer, "rppVar", "rpp", "project", "project"); //$NON-NLS-1$
		appendOptionalCriteria(buffer, "rppVar", "rpp", "package", "package"); //$NON-NLS-1$
		appendCriteria(buffer, "rppVar", "rpp", "name", "name"); //$NON-NLS-1$
		appendOptionalCriteria(buffer, "rppVar", "rpp", "metaType", "metaType"); //$NON-NLS-1$
		appendCriteria(buffer, "rppVar", "rpp", "type", "type"); //$NON-NLS-1$
		appendOptionalCriteria(buffer, "rppVar", "rpp", "label", "label"); //$NON-NLS-1$
		return buffer;
	}

	/**
	 * Append a criteria to a buffer.
	 * 
	 * @param buffer the buffer to modify.
	 * @param object the object variable name.
	 */
	static public void appendCriteria(StringBuilder buffer, String subject, 
										String prefix, String suffix, 
										String object) {
		// Defaults: the object is a variable, not a literal, and the pattern is terminated with "
		// .\n".
		appendCriteria(buffer, subject, prefix, suffix, object, false, true);
	}

	/**
	 * Append a criteria to a buffer.
	 * 
	 * @param buffer the buffer to modify.
	 * @param object the object variable name or literal.
	 * @param quote flag indicating object is a quoted literal.
	 * @param cr flag indicating terminate line with cr.
	 */
	static public void appendCriteria(StringBuilder buffer, String subject, 
										String prefix, String suffix, 
										String object, boolean quote, boolean cr) {
		
		// Writes one triple pattern. For subject "pathVar", prefix "rpp", suffix "location" and
		// object "location" the result is "?pathVar rpp:location ?location .\n". With cr false the
		// " ." is left off so more predicates can follow on the same subject, and the caller then
		// owns the terminator.
		buffer.append("?").append(subject); //$NON-NLS-1$
		buffer.append(" ").append(prefix). //$NON-NLS-1$
		append(":").append(suffix); //$NON-NLS-1$
		// A quoted object is placed between double quotes exactly as given, with no escaping, so
		// the value must not contain a double quote or backslash of its own.
		if (quote)  {
			buffer.append(" \"").append(object). //$NON-NLS-1$
			append("\"");  //$NON-NLS-1$
		} else {
			buffer.append(" ?").append(object);  //$NON-NLS-1$
		}
		
		if (cr) {
			buffer.append(" .\n"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Append a optional criteria to a buffer.
	 * 
	 * @param buffer the buffer to modify.
	 * @param object the object variable name.
	 */
	static public void appendOptionalCriteria(StringBuilder buffer, String subject, 
												String prefix, String suffix, 
												String object) {
		// Defaults: the object is a variable and the OPTIONAL block is closed and terminated.
		appendOptionalCriteria(buffer, subject, prefix, suffix, object, false, true);
	}

	/**
	 * Append a optional criteria to a buffer.
	 * 
	 * @param buffer the buffer to modify.
	 * @param object the object variable name or literal.
	 * @param quote flag indicating object is a quoted literal.
	 * @param cr flag indicating terminate line with cr.
	 */
	static public void appendOptionalCriteria(StringBuilder buffer, String subject, 
												String prefix, String suffix, 
												String object, boolean quote, boolean cr) {
		
		// Same layout as appendCriteria but wrapped in OPTIONAL, so a resource without this
		// property still matches and the object variable is left unbound. Example: "OPTIONAL
		// {?pathVar rpp:layer ?layer} .\n". With cr false the closing brace is not written either,
		// so the caller must close the block and terminate it.
		buffer.append("OPTIONAL {?").append(subject); //$NON-NLS-1$
		buffer.append(" ").append(prefix). //$NON-NLS-1$
		append(":").append(suffix); //$NON-NLS-1$
		if (quote)  {
			buffer.append(" \"").append(object). //$NON-NLS-1$
			append("\"");  //$NON-NLS-1$
		} else {
			buffer.append(" ?").append(object);  //$NON-NLS-1$
		}
		
		if (cr) {
			buffer.append("} .\n"); //$NON-NLS-1$
		}
	}

	/**
	 * Append a criteria to a buffer.
	 * 
	 * @param buffer the buffer to modify.
	 * @param object the quoted object literal.
	 */
	static public void appendCriteria(StringBuilder buffer, String prefix, String suffix, String object) {
		// This four-argument form always quotes the object, unlike the subject form, whose short
		// overload defaults to a variable.
		appendCriteria(buffer, prefix, suffix, object, true);
	}

	/**
	 * Append a criteria to a buffer.
	 * 
	 * @param buffer the buffer to modify.
	 * @param object the object variable name or literal.
	 * @param quote flag indicating object is a quoted literal.
	 */
	static public void appendCriteria(StringBuilder buffer, String prefix, String suffix, String object, boolean quote) {
		// Continues the previous pattern's subject with the "; " predicate-object list syntax, so
		// it is only valid right after a pattern written with cr false or after another call of
		// this form. The caller still has to write the closing " .". Example: after "?rppVar
		// rpp:type \"X\"", a call with "rpp", "name", "N" gives "?rppVar rpp:type \"X\"; rpp:name
		// \"N\"".
		buffer.append("; ").append(prefix). //$NON-NLS-1$
		append(":").append(suffix); //$NON-NLS-1$
		if (quote)  {
			buffer.append(" \"").append(object). //$NON-NLS-1$
			append("\"");  //$NON-NLS-1$
		} else {
			buffer.append(" ?").append(object);  //$NON-NLS-1$
		}
	}

	/**
	 * Append a criteria to a buffer using a URL object.
	 * 
	 * @param buffer the buffer to modify.
	 * @param object the object variable name.
	 */
	static public void appendUrlCriteria(StringBuilder buffer, String subject, 
											String prefix, String suffix, 
											String object) {
		
		// The subject is written as given, with no "?" added, so the caller passes a complete
		// term: a variable including its "?", or a bracketed IRI. Nothing terminates the pattern;
		// whatever is appended next must do that.
		buffer.append(subject);
			buffer.append(" ").append(prefix). //$NON-NLS-1$
			append(":").append(suffix); //$NON-NLS-1$
			buffer.append(" ?").append(object);  //$NON-NLS-1$
	}
	
	public String getName() {
		return "RTC"; //$NON-NLS-1$
	}

	/**
	 * Get the paths from a SELECT query.
	 * 
	 * @param monitor
	 * @return a list of PTPath
	 * @throws TeamRepositoryException 
	 */
	public List<PTPath> queryPaths(String streamURL,
			String selectClause, String whereClause,
			IProgressMonitor monitor) throws TeamRepositoryException {

		// The query is the prefix header, a newline, SELECT DISTINCT with the given clause, and
		// then whereClause inserted unchanged inside braces. whereClause must therefore hold
		// complete, terminated patterns, such as the output of getPathDefaultVariables. DISTINCT
		// collapses duplicate rows.
		StringBuilder queryBuffer = new StringBuilder(getPathPrefixHeader() + "\n"); //$NON-NLS-1$
		queryBuffer.append("SELECT DISTINCT ").append(selectClause).append(" \n"); //$NON-NLS-1$ //$NON-NLS-2$
		queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
		queryBuffer.append(whereClause);
		queryBuffer.append("}\n"); //$NON-NLS-1$
		String[] streamURLs = null;
		// A null or empty stream URL sends null to runQuery, not an empty array.
		if (streamURL != null && streamURL.length() > 0) {
			streamURLs = new String[] {streamURL};
		}
		String response = getQueryClient().runQuery(streamURLs, queryBuffer.toString(), new NullProgressMonitor());
		List<PTPath> paths = new ArrayList<PTPath>();
		try {
			PTPathResponseParser parser = new PTPathResponseParser();
			// The response is re-encoded as UTF-8 for the parser. IO and SAX failures are only
			// logged, so an unparseable response yields the empty list created above. Failures of
			// the query call itself propagate as TeamRepositoryException.
			paths = parser.parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
		} catch (IOException e) {
			PTMessageManager.logError(e);
		} catch (SAXException e) {
			PTMessageManager.logError(e);
		}

		return paths;
	}

	/**
	 * Get the artifacts from a SELECT query.
	 * 
	 * @param monitor
	 * @return a list of PTDocumentResponse
	 * @throws TeamRepositoryException 
	 */
	public List<PTDocumentResponse> queryArtifacts(String streamURL,
			String selectClause, String whereClause,
			IProgressMonitor monitor) throws TeamRepositoryException {

		StringBuilder queryBuffer = new StringBuilder(getArtifactPrefixHeader() + "\n"); //$NON-NLS-1$
		queryBuffer.append("SELECT DISTINCT ").append(selectClause).append(" \n"); //$NON-NLS-1$ //$NON-NLS-2$
		queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
		queryBuffer.append(whereClause);
		queryBuffer.append("}\n"); //$NON-NLS-1$
		String[] streamURLs = null;
		if (streamURL != null && streamURL.length() > 0) {
			streamURLs = new String[] {streamURL};
		}
		String response = getQueryClient().runQuery(streamURLs, queryBuffer.toString(), new NullProgressMonitor());
		List<PTDocumentResponse> docResponses = new ArrayList<PTDocumentResponse>();
		try {
			PTDocumentResponseParser parser = new PTDocumentResponseParser();
			docResponses = parser.parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
		} catch (IOException e) {
			PTMessageManager.logError(e);
		} catch (SAXException e) {
			PTMessageManager.logError(e);
		}

		return docResponses;
	}

	/**
	 * Get the keywords from a SELECT query.
	 * 
	 * @param monitor
	 * @return a list of PTKeywordResponse
	 * @throws TeamRepositoryException 
	 */
	public List<PTKeywordResponse> queryKeywords(String streamURL,
			String selectClause, String whereClause,
			IProgressMonitor monitor) throws TeamRepositoryException {

		StringBuilder queryBuffer = new StringBuilder(getKeywordPrefixHeader() + "\n"); //$NON-NLS-1$
		queryBuffer.append("SELECT DISTINCT ").append(selectClause).append(" \n"); //$NON-NLS-1$ //$NON-NLS-2$
		queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
		queryBuffer.append(whereClause);
		queryBuffer.append("}\n"); //$NON-NLS-1$

		String[] streamURLs = null;
		if (streamURL != null && streamURL.length() > 0) {
			streamURLs = new String[] {streamURL};
		}
		String response = getQueryClient().runQuery(streamURLs, queryBuffer.toString(), new NullProgressMonitor());
		List<PTKeywordResponse> keywordResponses = new ArrayList<PTKeywordResponse>();
		try {
			PTKeywordResponseParser parser = new PTKeywordResponseParser();
			keywordResponses = parser.parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
		} catch (IOException e) {
			PTMessageManager.logError(e);
		} catch (SAXException e) {
			PTMessageManager.logError(e);
		}

		return keywordResponses;
	}

	/**
	 * Get the documents from a SELECT query.
	 * 
	 * @param selectClause
	 * @param whereClause
	 * @param monitor
	 * @return a list of PTDocumentResponse
	 * @throws TeamRepositoryException 
	 */
	public List<PTDocumentResponse> queryDocuments(String streamURL,
			String selectClause, String whereClause, 
			IProgressMonitor monitor) throws TeamRepositoryException {

		// Uses the header with fn declared; queryReferences uses the same header without it.
		StringBuilder queryBuffer = new StringBuilder(getPrefixHeader(true) + "\n"); //$NON-NLS-1$
		queryBuffer.append("SELECT DISTINCT ").append(selectClause).append(" \n"); //$NON-NLS-1$ //$NON-NLS-2$
		queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
		queryBuffer.append(whereClause);
		queryBuffer.append("}\n"); //$NON-NLS-1$

		String[] streamURLs = null;
		if (streamURL != null && streamURL.length() > 0) {
			streamURLs = new String[] {streamURL};
		}
		String response = getQueryClient().runQuery(streamURLs, queryBuffer.toString(), new NullProgressMonitor());
		List<PTDocumentResponse> documents = new ArrayList<PTDocumentResponse>();
		try {
			PTDocumentResponseParser parser = new PTDocumentResponseParser();
			documents = parser.parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
		} catch (IOException e) {
			PTMessageManager.logError(e);
		} catch (SAXException e) {
			PTMessageManager.logError(e);
		}
		
		return documents;
	}

	/**
	 * Get the documents from a dynamic SELECT query.
	 * 
	 * @param selectClause
	 * @param whereClause
	 * @param monitor
	 * @return a list of PTDocumentResponse
	 * @throws TeamRepositoryException 
	 */
	public List<PTDocumentResponse> queryDocuments(String streamURL,
			String selectClause, String whereClause, 
			String xmlResource, String xmlContent,
			IProgressMonitor monitor) throws TeamRepositoryException {

		StringBuilder queryBuffer = new StringBuilder(getDynamicPrefixHeader() + "\n"); //$NON-NLS-1$
		queryBuffer.append("SELECT DISTINCT ").append(selectClause).append(" \n"); //$NON-NLS-1$ //$NON-NLS-2$
		queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
		queryBuffer.append(whereClause);
		queryBuffer.append("}\n"); //$NON-NLS-1$

		String[] streamURLs = null;
		if (streamURL != null && streamURL.length() > 0) {
			// With a stream, a second URL is added that points at the stored query resource: the
			// public URI root, then "/storage/rpp_query_scd/", then xmlResource. A root R and
			// resource "q1" give "R/storage/rpp_query_scd/q1", and a null xmlResource would be
			// appended as the text "null". Without a stream, streamURLs stays null, but
			// xmlResource and xmlContent are still passed to runDynamicQuery.
			ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
			StringBuilder buffer = new StringBuilder(teamRepository.publicUriRoot());
			buffer.append("/storage/rpp_query_scd/").append(xmlResource); //$NON-NLS-1$
			streamURLs = new String[] {streamURL, buffer.toString()};
		}
		
		String response = getQueryClient().runDynamicQuery(streamURLs, queryBuffer.toString(), xmlResource, xmlContent, new NullProgressMonitor());
		List<PTDocumentResponse> documents = new ArrayList<PTDocumentResponse>();
		try {
			PTDocumentResponseParser parser = new PTDocumentResponseParser();
			documents = parser.parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
		} catch (IOException e) {
			PTMessageManager.logError(e);
		} catch (SAXException e) {
			PTMessageManager.logError(e);
		}
		
		return documents;
	}

	/**
	 * Get the references from a SELECT query.
	 * 
	 * @param selectClause
	 * @param whereClause
	 * @param monitor
	 * @return a list of PTReferenceResponse
	 * @throws TeamRepositoryException 
	 */
	public List<PTReferenceResponse> queryReferences(String streamURL,
			String selectClause, String whereClause, 
			IProgressMonitor monitor) throws TeamRepositoryException {

		StringBuilder queryBuffer = new StringBuilder(getPrefixHeader(false) + "\n"); //$NON-NLS-1$
		queryBuffer.append("SELECT DISTINCT ").append(selectClause).append(" \n"); //$NON-NLS-1$ //$NON-NLS-2$
		queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
		queryBuffer.append(whereClause);
		queryBuffer.append("}\n"); //$NON-NLS-1$
		
		String[] streamURLs = null;
		if (streamURL != null && streamURL.length() > 0) {
			streamURLs = new String[] {streamURL};
		}
		String response = getQueryClient().runQuery(streamURLs, queryBuffer.toString(), new NullProgressMonitor());
		List<PTReferenceResponse> references = new ArrayList<PTReferenceResponse>();
		try {
			PTReferenceResponseParser parser = new PTReferenceResponseParser();
			references = parser.parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
		} catch (IOException e) {
			PTMessageManager.logError(e);
		} catch (SAXException e) {
			PTMessageManager.logError(e);
		}
		
		return references;
	}

	/**
	 * Get the references from a dynamic SELECT query.
	 * 
	 * @param selectClause
	 * @param whereClause
	 * @param monitor
	 * @return a list of PTReferenceResponse
	 * @throws TeamRepositoryException 
	 */
	public List<PTReferenceResponse> queryReferences(String streamURL,
			String selectClause, String whereClause, 
			String xmlResource, String xmlContent,
			IProgressMonitor monitor) throws TeamRepositoryException {

		StringBuilder queryBuffer = new StringBuilder(getDynamicPrefixHeader() + "\n"); //$NON-NLS-1$
		queryBuffer.append("SELECT DISTINCT ").append(selectClause).append(" \n"); //$NON-NLS-1$ //$NON-NLS-2$
		queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
		queryBuffer.append(whereClause);
		queryBuffer.append("}\n"); //$NON-NLS-1$
		
		String[] streamURLs = null;
		if (streamURL != null && streamURL.length() > 0) {
			ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
			StringBuilder buffer = new StringBuilder(teamRepository.publicUriRoot());
			buffer.append("/storage/rpp_query_scd/").append(xmlResource); //$NON-NLS-1$
			streamURLs = new String[] {streamURL, buffer.toString()};
		}
		String response = getQueryClient().runDynamicQuery(streamURLs, queryBuffer.toString(), xmlResource, xmlContent, new NullProgressMonitor());
		List<PTReferenceResponse> references = new ArrayList<PTReferenceResponse>();
		try {
			PTReferenceResponseParser parser = new PTReferenceResponseParser();
			references = parser.parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
		} catch (IOException e) {
			PTMessageManager.logError(e);
		} catch (SAXException e) {
			PTMessageManager.logError(e);
		}
		
		return references;
	}
	
	/**
	 * Get the file path from a SELECT query.
	 * 
	 * @param selectClause
	 * @param whereClause
	 * @param monitor
	 * @throws TeamRepositoryException 
	 * @return the file path, or null if it could not be parsed.
	 */
	public String queryFilePath(String streamURL,
			String selectClause, String whereClause, 
			IProgressMonitor monitor) throws TeamRepositoryException {

		StringBuilder queryBuffer = new StringBuilder(getPrefixHeader(true) + "\n"); //$NON-NLS-1$
		queryBuffer.append("SELECT DISTINCT ").append(selectClause).append(" \n"); //$NON-NLS-1$ //$NON-NLS-2$
		queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
		queryBuffer.append(whereClause);
		queryBuffer.append("}\n"); //$NON-NLS-1$

		String[] streamURLs = null;
		if (streamURL != null && streamURL.length() > 0) {
			streamURLs = new String[] {streamURL};
		}
		String response = getQueryClient().runQuery(streamURLs, queryBuffer.toString(), new NullProgressMonitor());
		String filePath = null;
		try {
			PTFilePathResponseParser parser = new PTFilePathResponseParser();
			// Stays null when the response cannot be parsed.
			filePath = parser.parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
		} catch (IOException e) {
			PTMessageManager.logError(e);
		} catch (SAXException e) {
			PTMessageManager.logError(e);
		}
		return filePath;
	}

	/** 
	 * Get the file items returned by a SPARQL query.
	 * 
	 * @param sparql
	 * @param monitor
	 * @throws TeamRepositoryException 
	 * @return a list of PTDocumentResponse
	 */
	public List<PTDocumentResponse> queryFileItems(String streamURL,
			String sparql,
			IProgressMonitor monitor) throws TeamRepositoryException {
		
		String[] streamURLs = null;
		if (streamURL != null && streamURL.length() > 0) {
			streamURLs = new String[] {streamURL};
		}
		
		// sparql is sent unchanged, so it must carry its own PREFIX declarations and SELECT form;
		// no header from this class is added here.
		String response = getQueryClient().runQuery(streamURLs, sparql, new NullProgressMonitor());
		List<PTDocumentResponse> fileItems = new ArrayList<PTDocumentResponse>();
		try {
			PTDocumentResponseParser parser = new PTDocumentResponseParser();
			fileItems = parser.parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
		} catch (IOException e) {
			PTMessageManager.logError(e);
		} catch (SAXException e) {
			PTMessageManager.logError(e);
		}
		
		return fileItems;
	}

	/** 
	 * Get the file items returned by a dynamic SPARQL query.
	 * 
	 * @param sparql 
	 * @param monitor progress monitor
	 * @throws TeamRepositoryException 
	 * @return a list of PTDocumentResponse
	 */
	public List<PTDocumentResponse> queryFileItems(String streamURL,
			String sparql, 
			String xmlResource, String xmlContent,
			IProgressMonitor monitor) throws TeamRepositoryException {
		
		String[] streamURLs = null;
		if (streamURL != null && streamURL.length() > 0) {
			ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
			StringBuilder buffer = new StringBuilder(teamRepository.publicUriRoot());
			buffer.append("/storage/rpp_query_scd/").append(xmlResource); //$NON-NLS-1$
			streamURLs = new String[] {streamURL, buffer.toString()};

		}
		// Same fallback as above: without a stream the URL array is null, and a parse failure
		// returns an empty list.
		String response = getQueryClient().runDynamicQuery(streamURLs, sparql, xmlResource, xmlContent, new NullProgressMonitor());
		List<PTDocumentResponse> fileItems = new ArrayList<PTDocumentResponse>();
		try {
			PTDocumentResponseParser parser = new PTDocumentResponseParser();
			fileItems = parser.parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
		} catch (IOException e) {
			PTMessageManager.logError(e);
		} catch (SAXException e) {
			PTMessageManager.logError(e);
		}
		
		return fileItems;
	}

	/**
	 * @return the queryClient
	 */
	private IQueryClient getQueryClient() {
		// The client is created on first use and then reused for the life of this instance, so it
		// stays bound to the repository returned by the first call.
		if (_queryClient == null) {
			ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
			_queryClient = QueryClientFactory.getQueryClient(teamRepository);
		}
		return _queryClient;
	}
}
