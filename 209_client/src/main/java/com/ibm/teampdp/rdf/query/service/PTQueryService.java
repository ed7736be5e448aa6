package com.ibm.teampdp.rdf.query.service;

import com.ibm.team.jfs.app.oauth.IOAuthImplicitKeyService;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthRequestToken;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.teampdp.jfs.commons.Config;
import com.ibm.teampdp.jfs.commons.ResourceUtil;
import com.ibm.teampdp.jfs.commons.query.Query;
import com.ibm.teampdp.jfs.commons.storage.Resource;
import com.ibm.teampdp.rdf.query.common.IQueryService;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.apache.jena.query.QueryFactory;

/**
 * Runs the SPARQL queries of the clients on the query service of the server's storage: the query is
 * restricted to the index resources of the given stream URLs (one FROM clause each), and the result
 * is the Atom feed of SPARQL bindings that the service answers.
 */
public class PTQueryService extends AbstractService implements IQueryService {

	/**
	 * The namespace of the resources that dynamic queries read.
	 */
	private static final String QUERY_NAMESPACE = "rpp_query_scd"; //$NON-NLS-1$

	private IOAuthImplicitKeyService getOAuthImplicitKeyService() {
		return (IOAuthImplicitKeyService) getService(IOAuthImplicitKeyService.class);
	}

	/**
	 * Points the storage configuration at this server and gets an access token for it.
	 */
	private void setupOAuth() throws Exception {
		URI repository = URI.create(getPublicRepositoryURL());
		Config.setServerProperties(repository.getScheme(), repository.getHost(), repository.getPort());
		String userId = "ADMIN"; //$NON-NLS-1$
		IOAuthImplicitKeyService.KeyAndSecret keyAndSecret = getOAuthImplicitKeyService().getKeyAndSecret("com.ibm.team.enterprise.dependencyMetadata", userId); //$NON-NLS-1$
		Config.getInstance().setConsumer(new OAuthConsumerProperties(keyAndSecret.key, keyAndSecret.secret));
		String token = getOAuthImplicitKeyService().getAuthorizedRequestToken(keyAndSecret.key, userId);
		Config.getInstance().initAccessToken(new OAuthRequestToken(token, keyAndSecret.secret));
	}

	public String runQuery(String[] streamURLs, String sparql) throws TeamRepositoryException {
		try {
			setupOAuth();
			org.apache.jena.query.Query query = QueryFactory.create(sparql);
			if (streamURLs != null) {
				for (String streamURL : streamURLs) {
					query.addGraphURI(streamURL);
				}
			}
			try (InputStream feed = new Query().performSparqlQuery(query.serialize())) {
				return new String(feed.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			throw new TeamRepositoryException("the query failed: " + e.getMessage(), e); //$NON-NLS-1$
		}
	}

	/**
	 * Stores xmlContent as the resource xmlResource of the query namespace, which the stream URLs
	 * name, then runs the query.
	 */
	public String runDynamicQuery(String[] streamURLs, String sparql, String xmlResource, String xmlContent) throws TeamRepositoryException {
		try {
			setupOAuth();
			ResourceUtil resourceUtil = new ResourceUtil();
			Resource namespace = resourceUtil.getNamespace(QUERY_NAMESPACE);
			if (namespace == null) {
				namespace = resourceUtil.createNamespace(QUERY_NAMESPACE);
			}
			if (resourceUtil.getResource(QUERY_NAMESPACE, xmlResource) == null) {
				resourceUtil.createResource(namespace, xmlResource, xmlContent);
			} else {
				resourceUtil.updateResource(QUERY_NAMESPACE, xmlResource, xmlContent);
			}
		} catch (Exception e) {
			throw new TeamRepositoryException("the query resource cannot be stored: " + e.getMessage(), e); //$NON-NLS-1$
		}
		return runQuery(streamURLs, sparql);
	}
}
