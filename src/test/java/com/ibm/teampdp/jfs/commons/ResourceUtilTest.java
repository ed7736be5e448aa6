/*
 * Starts the repository server on a temporary folder and points Config at its HTTP port. It then
 * sets up OAuth with a consumer key and an authorized request token from the server's key store.
 * ResourceUtil is taken through the whole life of a namespace and one resource: absent, created,
 * read, updated and deleted.
 */
package com.ibm.teampdp.jfs.commons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.team.jfs.app.oauth.IOAuthImplicitKeyService.KeyAndSecret;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthRequestToken;
import com.ibm.team.repository.service.internal.OAuthKeys;
import com.ibm.team.repository.service.internal.RepositoryServer;
import com.ibm.teampdp.jfs.commons.storage.Resource;

/** Storage resources created, read, updated and deleted with OAuth, on the repository stand-in's HTTP side. */
class ResourceUtilTest {

	@Test
	void resourcesOfANamespaceAreWrittenAndRead(@TempDir Path folder) throws Exception {
		Files.writeString(folder.resolve("repository.properties"), "user=alice\npassword=secret\nhttp.port=0\n");
		System.setProperty(RepositoryServer.FOLDER_PROPERTY, folder.toString());
		RepositoryServer server = RepositoryServer.getDefault();
		// The properties ask for port 0, so the port actually served is read back from the public
		// repository URL.
		int port = URI.create(server.getPublicRepositoryURL()).getPort();
		Config.setServerProperties("http", "127.0.0.1", port);
		OAuthKeys keys = server.getOAuthKeys();
		KeyAndSecret consumer = keys.getKeyAndSecret("pdp", "alice");
		Config.getInstance().setConsumer(new OAuthConsumerProperties(consumer.key, consumer.secret));
		// The consumer is set first; the access token is then initialized from an authorized
		// request token that carries the same consumer secret.
		Config.getInstance().initAccessToken(new OAuthRequestToken(keys.getAuthorizedRequestToken(consumer.key, "alice"), consumer.secret));

		ResourceUtil util = new ResourceUtil();
		assertNull(util.getNamespace("ns_test"));
		Resource namespace = util.createNamespace("ns_test");
		Resource resource = util.createResource(namespace, "a", "<a/>");
		// Content reads back with a trailing newline that the written text did not have.
		assertEquals("<a/>\n", util.getResourceContent(resource.getStorageURI()));
		util.updateResource("ns_test", "a", "<b/>");
		assertEquals("<b/>\n", util.getResourceContent(resource.getStorageURI()));
		assertNotNull(util.getResource("ns_test", "a"));
		util.deleteResource("ns_test", "a");
		// After deletion, looking the resource up by namespace and name yields null again, just as
		// the namespace did before it was created.
		assertNull(util.getResource("ns_test", "a"));
	}
}
