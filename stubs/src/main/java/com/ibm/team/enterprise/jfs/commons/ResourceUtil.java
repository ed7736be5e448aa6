/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.enterprise.jfs.commons;

import com.ibm.team.enterprise.jfs.commons.storage.Resource;

/** Reads and writes the namespaces and resources of the repository's storage. */
public class ResourceUtil {

	private final OAuthInfo oauthInfo;

	public ResourceUtil(OAuthInfo oauthInfo) {
		this.oauthInfo = oauthInfo;
	}

	private Resource resource(String path) {
		return new Resource(Config.getAbsoluteURL("jazz/storage" + path), oauthInfo.getConsumer(), oauthInfo.getAccessToken());
	}

	/** The namespace, or null if it does not exist. */
	public Resource getNamespace(String namespace) throws Exception {
		Resource resource = resource("/" + namespace);
		return resource.exists() ? resource : null;
	}

	public Resource createNamespace(String namespace) throws Exception {
		return resource("").post(namespace, "", "application/rdf+xml");
	}

	/** The resource, or null if it does not exist. */
	public Resource getResource(String namespace, String slug) throws Exception {
		Resource resource = resource("/" + namespace + "/" + slug);
		return resource.exists() ? resource : null;
	}

	public Resource createResource(Resource namespace, String slug, String content, String contentType) throws Exception {
		return namespace.post(slug, content, contentType);
	}

	public void deleteResource(String namespace, String slug) throws Exception {
		resource("/" + namespace + "/" + slug).delete();
	}
}
