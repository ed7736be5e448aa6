/*
 * Runs SPARQL queries against a server configured from plugin preferences, turns each result row
 * into a PTServerElement, and reads a stored resource to list an element's dependencies. execute
 * first pushes the scheme, host, port and OAuth consumer values into the static Config. It then
 * wraps the caller's clauses with the prefixes from getPrefix, sends the text through the
 * instance's Query object and maps the bindings of each row. getDependencies takes the last URI
 * segment as a slug, fetches that resource in the pacbase namespace and hands its content to
 * PTResourceParser.
 */
package com.ibm.pdp.server.query;

import com.ibm.aip.jfs.commons.Config;
import com.ibm.aip.jfs.commons.ResourceUtil;
import com.ibm.aip.jfs.commons.query.Query;
import com.ibm.aip.jfs.commons.query.QueryResultFeed;
import com.ibm.aip.jfs.commons.storage.Resource;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.server.PTServerElement;
import com.ibm.pdp.explorer.plugin.IPTServerQuery;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.plugin.PTServerPlugin;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Preferences;

public class PTServerQuery implements IPTServerQuery, IPTServerPreferences {

    /** The prefix of the extended namespace used to retrieve PDP resources */
    public static String _NAMESPACE = "pacbase";

    /** The extended namespace JZDP prefix */
    private static String _JZDP_PREFIX = "jzdp";

    /** The extended namespace JZDP used to retrieve PDP resources */
    private static String _JZDP_NAMESPACE = "http://example.org/xmlns/aip/" + _JZDP_PREFIX + "/";

    /** The extended namespace JZPAC prefix */
    private static String _JZPAC_PREFIX = "jzpac";

    /** The extended namespace JZPAC used to retrieve PDP internals resources */
    private static String _JZPAC_NAMESPACE = "http://example.org/xmlns/aip/" + _JZPAC_PREFIX + "/";

    /** The query attribute - logical path */
    private static String _LOGICALPATH = "logicalPath";

    /** The query attribute - meta info */
    private static String _METAINFO = "metaInfo";

    /**
     * Return the sparql query prefix
     * 
     * @return String
     */
    public static String getPrefix() {
    	// Builds two SPARQL PREFIX declarations, one binding jzdp and one binding jzpac to its
    	// namespace URI, separated by a newline; execute puts them at the head of every query it
    	// sends.
    	StringBuffer prefixBuffer = new StringBuffer("PREFIX " + _JZDP_PREFIX + ": <" + _JZDP_NAMESPACE + ">");
    	prefixBuffer.append("\nPREFIX " + _JZPAC_PREFIX + ": <" + _JZPAC_NAMESPACE + ">");
    	return prefixBuffer.toString();
    }

    /** The JFS query */
    private Query _query = new Query();

    /** The JFS resource utility */
    private ResourceUtil _resourceUtil = new ResourceUtil();

    /**
     * {@inheritDoc}
     * 
     * @see com.ibm.pdp.explorer.plugin.IPTServerQuery#getName()
     */
    public String getName() {
        return "RTC";
    }

    /**
     * @throws Exception
     * @see com.ibm.pdp.explorer.plugin.IPTServerQuery#execute(java.lang.String,
     *      java.lang.String)
     */
    public List<PTServerElement> execute(final String selectClause,
    		             			     final String whereClause) throws Exception {
    	
        List<PTServerElement> elements = new ArrayList<PTServerElement>();

        // Retrieve server information
        Preferences preferences = PTServerPlugin.getDefault()
                .getPluginPreferences();

        // Defaults apply when the preference store has no value for a key, and each stored
        // preference overrides only its own default; for example, a stored host with no stored
        // port targets that host on port 9443.
        String serverScheme = "https";
        String serverHost = "localhost";
        int serverPort = 9443;
        if (preferences.contains("_PREF_SERVER_SCHEME"))
            serverScheme = preferences.getString("_PREF_SERVER_SCHEME");
        if (preferences.contains("_PREF_SERVER_HOST"))
            serverHost = preferences.getString("_PREF_SERVER_HOST");
        if (preferences.contains("_PREF_SERVER_PORT"))
            serverPort = preferences.getInt("_PREF_SERVER_PORT");

        // Config is static, so the settings from one call stay in effect for later calls and for
        // any other code that reads Config.
        Config.setServerProperties(serverScheme, serverHost, serverPort);

        // Configure the consumer and required permissions
        String consumerSecret = "CONSUMER_SECRET_PLACEHOLDER";
        // Key and secret default in the same way and are installed on the Config singleton before
        // the query is sent, so this step must come before performSparqlQuery.
        String consumerKey = "CONSUMER_KEY_PLACEHOLDER";
        if (preferences.contains("_PREF_CONSUMER_SECRET"))
            consumerSecret = preferences.getString("_PREF_CONSUMER_SECRET");
        if (preferences.contains("_PREF_CONSUMER_KEY"))
            consumerKey = preferences.getString("_PREF_CONSUMER_KEY");

        OAuthConsumerProperties consumer = new OAuthConsumerProperties(
                consumerKey, consumerSecret);
        Config.getInstance().setConsumer(consumer);

        // Build the query
        StringBuffer queryBuffer = new StringBuffer(getPrefix() + "\n");
        // Both clauses are inserted verbatim, so the caller must supply valid SPARQL; selectClause
        // "?uri ?logicalPath" gives the line "SELECT ?uri ?logicalPath", followed by "WHERE {",
        // the where clause and "}".
        queryBuffer.append("SELECT " + selectClause + " \n");
        queryBuffer.append("WHERE {\n");
        queryBuffer.append(whereClause + "\n");
        queryBuffer.append("}\n");

        QueryResultFeed resultFeed = _query.performSparqlQuery(queryBuffer
                .toString());
        List<QueryResultFeed.ResultEntry> entries = resultFeed.results();

        // Create PTServerElement from query execution result
        for (QueryResultFeed.ResultEntry entry : entries) {
            // One element is added per result row even when none of its bindings match, so the
            // returned list has as many entries as the feed has rows.
            PTServerElement element = new PTServerElement();
            List<QueryResultFeed.Binding> bindings = entry.bindings();
            for (QueryResultFeed.Binding binding : bindings) {
                // Retrieve the attributes of a pacbase resource
                if (binding.getUri() != null) {
                    // Every non-null URI in the row is passed to setUri, in binding order.
                    element.setUri(binding.getUri());
                }

                if (binding.getName() != null
                        && binding.getLexicalValue() != null) {
                    // Retrieve the meta info of the resource
                    String attributeName = binding.getName();
                    // Only bindings named logicalPath or metaInfo that also have a non-null
                    // lexical value feed the element; bindings with other names are ignored.
                    if (attributeName.equals(_LOGICALPATH)) {
                        // LogicalPath
                        String logicalPath = new String(binding
                                .getLexicalValue().getBytes("UTF-8"), "UTF-8");
                        element.initFromLogicalPath(logicalPath);
                    } else if (attributeName.equals(_METAINFO)) {
                        // MetaInfo
                        String metaInfo = new String(binding.getLexicalValue()
                                .getBytes("UTF-8"), "UTF-8");
                        element.initFromMetaInfo(metaInfo);
                    }
                }
            }
            elements.add(element);
        }

        return elements;
    }

    /**
     * Retrieve the dependencies between the PDP entities
     * 
     * @param element
     * @return the dependencies of the element
     */
    public List<PTServerElement> getDependencies(PTServerElement element) {
    	
    	List<PTServerElement> dependencies = new ArrayList<PTServerElement>();
    	
    	// Retrieve the resource access URI
    	String storageURI = element.getUri();
    	// A null URI makes split throw here, outside the try, so callers must pass an element
    	// whose URI is set. For example, "a/b/K1" yields slug "K1"; "a/b/" yields "b" because
    	// split drops trailing empty strings; and a URI made only of slashes gives no segments and
    	// an empty result.
    	String[] segments = storageURI.split("/");
    	if (segments.length > 0) {
    		String slug = segments[segments.length - 1];
    		try {
    	        Resource resource = _resourceUtil.getResource(_NAMESPACE, slug);

    	        if (resource != null) {
    	        	// Parse the content of the resource to retrieve dependencies
    	        	InputStream inputStream = resource.getContent();

    	            if (inputStream != null) {
    	              try {
    	            	PTResourceParser parser = new PTResourceParser();
    	    			List<String> values = parser.parse(inputStream);
    	    			
    	    			// Each parsed string becomes one dependency whose meta info is the source
    	    			// element's location name, then "//", then the string; location "LOC" and
    	    			// value "X" give "LOC//X".
    	    			for(String value : values) {
    	    				PTServerElement dependency = new PTServerElement();
    	    				String metaInfo = element.getLocationName() + "//" + value; 
    	    				dependency.initFromMetaInfo(metaInfo);
    	    				dependencies.add(dependency);
    	    			}
    	              } finally {
    	            	// Closing in finally releases the stream even when parsing or element
    	            	// creation throws.
    	            	inputStream.close();
    	              }
    	            }
    	        }
    		} catch (Exception e) {
            // Any failure from lookup through parsing is logged and swallowed, so the caller gets
            // the dependencies built up to that point, possibly none.
            PTMessageManager.logError(e.getClass().getSimpleName(), e);
    		}
    	}
    	
    	return dependencies;
    }
}
