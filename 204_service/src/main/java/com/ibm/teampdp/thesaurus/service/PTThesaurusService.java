/*
 * Reads and writes the XML thesaurus of each location as a resource of the server's storage,
 * reached through a ResourceUtil built with an OAuth access token. Each read or write first gets a
 * fresh ResourceUtil and token from getResourceUtil, then names the resource with slug. A write
 * creates the namespace when it is missing and replaces any resource already stored for the
 * location.
 */
package com.ibm.teampdp.thesaurus.service;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.enterprise.jfs.commons.Config;
import com.ibm.team.enterprise.jfs.commons.OAuthInfo;
import com.ibm.team.enterprise.jfs.commons.ResourceUtil;
import com.ibm.team.enterprise.jfs.commons.storage.Resource;
import com.ibm.team.jfs.app.oauth.IOAuthImplicitKeyService;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthHelper;
import com.ibm.team.jfs.app.oauth.OAuthRequestToken;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.teampdp.thesaurus.common.IThesaurusService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the thesaurus of each location in the JFS storage of the server, as the design path service
 * keeps design paths: namespace ns_rpp, resource "location.thesaurus". The server version is the RPP
 * version of the server's constants.
 */
public class PTThesaurusService extends AbstractService implements IThesaurusService {

	/**
	 * Points Config at the server's public URL. It then fetches the consumer key and secret for
	 * the ADMIN user and a request token authorized with that key, and exchanges the token for an
	 * access token. Any failure becomes a TeamRepositoryException that keeps the cause.
	 */
	private ResourceUtil getResourceUtil() throws TeamRepositoryException {
		try {
			Config.setRespositoryLocation(getPublicRepositoryURL());
			IOAuthImplicitKeyService keyService = (IOAuthImplicitKeyService) getService(IOAuthImplicitKeyService.class);
			IOAuthImplicitKeyService.KeyAndSecret keyAndSecret = keyService.getKeyAndSecret("com.ibm.team.enterprise.dependencyMetadata", "ADMIN");
			OAuthInfo oauthInfo = new OAuthInfo();
			oauthInfo.setConsumer(new OAuthConsumerProperties(keyAndSecret.key, keyAndSecret.secret));
			String token = keyService.getAuthorizedRequestToken(keyAndSecret.key, "ADMIN");
			oauthInfo.setAccessToken(OAuthHelper.exchangeRequestTokenForAccessToken(Config.getInstance().getProvider(),
					oauthInfo.getConsumer(), new OAuthRequestToken(token, keyAndSecret.secret)));
			return new ResourceUtil(oauthInfo);
		} catch (Exception e) {
			throw new TeamRepositoryException("failed to obtain an access token", e);
		}
	}

	/**
	 * The location, a dot and the thesaurus suffix; a null location gives "null." plus the suffix,
	 * since String.valueOf turns it into the text null.
	 */
	private static String slug(String location) {
		return String.valueOf(location) + "." + IPTServerConstants._THESAURUS_SUFFIX;
	}

	public String getServerVersion() throws TeamRepositoryException {
		return IPTServerConstants._RPP_VERSION;
	}

	public String getThesaurusContent(String location) throws TeamRepositoryException {
		ResourceUtil resourceUtil = getResourceUtil();
		try {
			Resource resource = resourceUtil.getResource(IPTServerConstants._NAMESPACE_RPP, slug(location));
			// A location with no stored thesaurus reads as the empty string, not as an error.
			if (resource == null) {
				return "";
			}
			ByteArrayOutputStream content = new ByteArrayOutputStream();
			// The try closes the stream even when the copy fails; the bytes are then decoded as
			// UTF-8.
			try (InputStream inputStream = resource.getContent("application/rdf+xml")) {
				inputStream.transferTo(content);
			}
			return new String(content.toByteArray(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new TeamRepositoryException("failed to read the thesaurus of " + location, e);
		}
	}

	public void setThesaurusContent(String location, String xmlContent) throws TeamRepositoryException {
		ResourceUtil resourceUtil = getResourceUtil();
		try {
			Resource namespace = resourceUtil.getNamespace(IPTServerConstants._NAMESPACE_RPP);
			if (namespace == null) {
				namespace = resourceUtil.createNamespace(IPTServerConstants._NAMESPACE_RPP);
			}
			// Any existing resource is deleted before it is created again, so a write always
			// replaces the whole content.
			if (resourceUtil.getResource(IPTServerConstants._NAMESPACE_RPP, slug(location)) != null) {
				resourceUtil.deleteResource(IPTServerConstants._NAMESPACE_RPP, slug(location));
			}
			resourceUtil.createResource(namespace, slug(location), xmlContent, "application/rdf+xml");
		} catch (Exception e) {
			throw new TeamRepositoryException("failed to write the thesaurus of " + location, e);
		}
	}
}
