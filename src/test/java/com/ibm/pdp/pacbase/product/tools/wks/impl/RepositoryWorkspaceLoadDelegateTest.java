package com.ibm.pdp.pacbase.product.tools.wks.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.internal.RepositoryServer;

/** loadRepositoryWorkspace logs in and finds the workspace by its exact name, on the repository stand-in. */
class RepositoryWorkspaceLoadDelegateTest {

	private static RepositoryWorkspaceLoadDelegate delegate(Path folder, String workspace, String password) throws Exception {
		Files.writeString(folder.resolve("repository.properties"), "user=alice\npassword=secret\n");
		Files.createDirectories(folder.resolve("workspaces/Dev/Design"));
		// "Dev 2" shares the prefix "De" with "Dev", so a lookup that matched by prefix would find
		// two candidates here.
		Files.createDirectories(folder.resolve("workspaces/Dev 2"));
		System.setProperty(RepositoryServer.FOLDER_PROPERTY, folder.toString());
		return new RepositoryWorkspaceLoadDelegate("repository:" + folder + password, workspace, "alice", password);
	}

	@Test
	void aWrongPasswordIsRefused(@TempDir Path folder) throws Exception {
		TeamRepositoryException refused = assertThrows(TeamRepositoryException.class,
				() -> delegate(folder, "Dev", "guess").doLoad(new NullProgressMonitor()));
		assertTrue(refused.getMessage().contains("login refused"));
	}

	@Test
	void onlyAWorkspaceOfThatExactNameIsLoaded(@TempDir Path folder) throws Exception {
		// "De" is a prefix of both workspaces yet equals neither, so the exact-name search finds
		// none.
		IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
				() -> delegate(folder, "De", "secret").doLoad(new NullProgressMonitor()));
		assertEquals("search failed to find workspace named:De", missing.getMessage());
	}
}
