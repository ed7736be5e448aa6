/*
 * Exercises the design-path client against a repository server started on a JUnit temporary
 * folder. The static repository helper registers the plug-in descriptors, writes the server
 * properties, points the server at the folder and logs in. Each test then stores design-path XML
 * under a location and reads it back. The first test also asks the server-side service directly
 * which location declares a given path name.
 */
package com.ibm.teampdp.designpath;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.login.UsernameAndPasswordLoginInfo;
import com.ibm.team.repository.service.internal.RepositoryServer;
import com.ibm.teampdp.designpath.client.DesignPathClientFactory;
import com.ibm.teampdp.designpath.client.IDesignPathClient;
import com.ibm.teampdp.designpath.common.IDesignPathService;

/** Design paths set and read through the client library, on the team repository stand-in. */
class DesignPathTest {

	/** Registers the stand-in's and this project's team plug-ins and starts a repository on a folder. */
	static ITeamRepository repository(Path folder) throws Exception {
		// Contributes the two bundles' plugin.xml descriptors, read from bundles/<name>/ under the
		// working directory, only while there is no registry or it lacks the services extension
		// point, so a later call in the same JVM skips this step.
		if (RegistryFactory.getRegistry() == null
				|| RegistryFactory.getRegistry().getExtensionPoint("com.ibm.team.repository.services") == null) {
			for (String bundle : new String[] { "com.ibm.team.repository", "com.ibm.teampdp" }) {
				TestExtensionRegistry.contribute(bundle, Files.readString(Path.of("bundles", bundle, "plugin.xml")));
			}
		}
		// The user and password written here must match the ones the login handler below returns.
		Files.writeString(folder.resolve("repository.properties"), "user=alice\npassword=secret\nhttp.port=0\n");
		// Set before the repository is requested, so the server used for it works on this test's
		// temporary folder.
		System.setProperty(RepositoryServer.FOLDER_PROPERTY, folder.toString());
		// The URI embeds the folder path, so each test's folder gives a distinct repository URI.
		ITeamRepository repository = TeamPlatform.getTeamRepositoryService().getTeamRepository("repository:" + folder);
		repository.registerLoginHandler(r -> new UsernameAndPasswordLoginInfo("alice", "secret"));
		repository.login(null);
		return repository;
	}

	@Test
	void designPathAndProjectLocationsAreStoredPerLocation(@TempDir Path folder) throws Exception {
		IDesignPathClient client = DesignPathClientFactory.getDesignPathClient(repository(folder));
		NullProgressMonitor monitor = new NullProgressMonitor();
		// A location that was never written reads back as the empty string, not null.
		assertEquals("", client.getDesignPathContent("views/a", monitor));

		client.setDesignPathContent("views/a", "<designpath><path name=\"P1\"/></designpath>", monitor);
		String replaced = "<designpath><path name=\"P1\"/><path name=\"P2\"/></designpath>";
		// A second set on the same location replaces the whole content, so the later read expects
		// only this string and the service can find P2.
		client.setDesignPathContent("views/a", replaced, monitor);
		// A location containing '&' must be stored and mapped back unchanged, as the P3 lookup
		// checks.
		client.setDesignPathContent("views/b&c", "<designpath><path name=\"P3\"/></designpath>", monitor);

		assertEquals(replaced, client.getDesignPathContent("views/a", monitor));
		// The service comes from the server's default instance rather than the client. getLocation
		// returns the location whose content declares the path name, and "" for a name no content
		// declares, such as P4.
		IDesignPathService service = (IDesignPathService) RepositoryServer.getDefault().getService(IDesignPathService.class);
		assertEquals("views/a", service.getLocation("P2"));
		assertEquals("views/b&c", service.getLocation("P3"));
		assertEquals("", service.getLocation("P4"));
	}

	@Test
	void aDesignPathIsReadBackWithItsNonAsciiCharacters(@TempDir Path folder) throws Exception {
		IDesignPathClient client = DesignPathClientFactory.getDesignPathClient(repository(folder));
		// The accented character is written as a Unicode escape, so the round trip checks it
		// independently of the source file's encoding.
		String content = "<designpath><path name=\"P1\" domains=\"Donn\u00e9es\"/></designpath>";
		client.setDesignPathContent("views/a", content, new NullProgressMonitor());
		assertEquals(content, client.getDesignPathContent("views/a", new NullProgressMonitor()));
	}
}
