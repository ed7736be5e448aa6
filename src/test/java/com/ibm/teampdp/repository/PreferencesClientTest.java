package com.ibm.teampdp.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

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
import com.ibm.teampdp.repository.client.IPreferencesClient;
import com.ibm.teampdp.repository.client.PreferencesClientFactory;

/** The administrator's preferences, read through the client library from the server configuration. */
class PreferencesClientTest {

	@Test
	void preferencesComeFromTheServerConfiguration(@TempDir Path folder) throws Exception {
		if (RegistryFactory.getRegistry() == null
				|| RegistryFactory.getRegistry().getExtensionPoint("com.ibm.team.repository.services") == null) {
			for (String bundle : new String[] { "com.ibm.team.repository", "com.ibm.teampdp" }) {
				TestExtensionRegistry.contribute(bundle, Files.readString(Path.of("bundles", bundle, "plugin.xml")));
			}
		}
		Files.writeString(folder.resolve("repository.properties"),
				"user=alice\npassword=secret\nkernel.design.deleteActionControl=true\npacbase.macro.width=72\n");
		System.setProperty(RepositoryServer.FOLDER_PROPERTY, folder.toString());
		ITeamRepository repository = TeamPlatform.getTeamRepositoryService().getTeamRepository("repository:" + folder);
		repository.registerLoginHandler(r -> new UsernameAndPasswordLoginInfo("alice", "secret"));
		repository.login(null);

		IPreferencesClient client = PreferencesClientFactory.getPreferencesClient(repository);
		NullProgressMonitor monitor = new NullProgressMonitor();
		assertEquals(Boolean.TRUE, client.getBooleanPreference("kernel", "design.deleteActionControl", monitor));
		assertEquals(72, client.getIntPreference("pacbase", "macro.width", monitor));
		assertNull(client.getBooleanPreference("kernel", "design.moveActionControl", monitor));
	}
}
