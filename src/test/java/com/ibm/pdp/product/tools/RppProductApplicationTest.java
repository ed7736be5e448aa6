/*
 * Checks the rpp application's console output. run builds an application context through a dynamic
 * proxy, captures System.out while start runs, and returns the captured text. The test matches
 * that text against the usage banner and the not-found error, after installing the test registry
 * so the sub-commands are found.
 */
package com.ibm.pdp.product.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.junit.jupiter.api.Test;

class RppProductApplicationTest {

	/** Runs the rpp application with the given arguments and returns what it prints. */
	static String run(String... args) throws Exception {
		// Only getArguments is answered, with the given arguments under the application-args key;
		// every other context method yields null.
		IApplicationContext context = (IApplicationContext) Proxy.newProxyInstance(RppProductApplicationTest.class.getClassLoader(),
				new Class<?>[] { IApplicationContext.class },
				(proxy, method, params) -> "getArguments".equals(method.getName()) ? Map.of(IApplicationContext.APPLICATION_ARGS, args) : null);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is redirected for this one call and restored in the finally block, so a failing
		// assertion still leaves the real console in place.
		System.setOut(new PrintStream(printed, true));
		try {
			// start must return EXIT_OK even when it prints an error, as in the unknown
			// sub-command case.
			assertEquals(IApplication.EXIT_OK, new RppProductApplication().start(context));
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	void usageWithoutArgumentsAndErrorForUnknownSubCommand() throws Exception {
		RppTestRegistry.install();
		String usage = run();
		assertTrue(usage.startsWith("Usage : rpp [subcmd] [options]"), usage);
		assertTrue(usage.contains("--refresh - ") && usage.contains("--daemon - ") && usage.contains("--commands - ") && usage.contains("--help - "), usage);
		assertFalse(usage.contains("--importCCR"), usage);

		String unknown = run("--bogus", "x");
		assertTrue(unknown.startsWith("Usage : rpp [subcmd] [options]"), unknown);
		// After the error, the arguments are echoed joined by single spaces, so "--bogus" and "x"
		// read "--bogus x".
		assertTrue(unknown.contains(ProductMessages._ERROR_COMMAND_NOT_FOUND + " " + ProductMessages._RPP_ARGS + ": --bogus x"), unknown);
	}
}
