package com.ibm.pdp.pacbase.product.tools.rtcz.zcommap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.pdp.pacbase.product.tools.rtcz.ProductRTCzMessages;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.team.repository.service.internal.RepositoryServer;

/** The rpp-zcompmap sub-command logs in to the team repository stand-in before it maps anything. */
class RPPzDSLangDefSubCommandTest {

	private static IRppSubCommandResult run(Path folder, String password) throws Exception {
		Files.writeString(folder.resolve("repository.properties"), "user=alice\npassword=secret\n");
		System.setProperty(RepositoryServer.FOLDER_PROPERTY, folder.toString());
		Map<String, List<String>> values = new HashMap<String, List<String>>();
		values.put("repository-uri", List.of("repository:" + folder + password));
		values.put("username", List.of("alice"));
		values.put("password", List.of(password));
		// This path inside the temporary folder is never created, so any run that gets past the
		// login fails here.
		values.put("mapfolder", List.of(folder.resolve("no-such-folder").toString()));
		RPPzDSLangDefSubCommand command = new RPPzDSLangDefSubCommand();
		// Validation must accept the map before execute runs; the first argument is null in both
		// calls.
		assertTrue(command.validate(null, values));
		return command.execute(null, values, Logger.getAnonymousLogger());
	}

	@Test
	void aWrongPasswordIsRefused(@TempDir Path folder) throws Exception {
		IRppSubCommandResult result = run(folder, "guess");
		assertEquals(1, result.getCode());
		assertTrue(result.getMessage().contains("login refused"), result.getMessage());
	}

	@Test
	void afterTheLoginAMissingMappingFolderFails(@TempDir Path folder) throws Exception {
		// Password "secret" matches the properties file, so the only failure left is the missing
		// mapping folder.
		IRppSubCommandResult result = run(folder, "secret");
		assertEquals(1, result.getCode());
		assertTrue(result.getMessage().startsWith(ProductRTCzMessages.RPPUploadSandoxCommand_ZOS_MAPPING_FOLDER_ERROR));
	}
}
