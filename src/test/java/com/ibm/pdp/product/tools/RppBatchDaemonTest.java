package com.ibm.pdp.product.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.product.tools.client.RppLightweightClient;

import java.net.ConnectException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.logging.Logger;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RppBatchDaemonTest {

	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return socket.getLocalPort();
		}
	}

	/** Waits until a daemon listens on the port, then lets it reach its waiting loop. */
	private static void awaitDaemon(int port) throws Exception {
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
				Thread.sleep(300);
				return;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("no daemon on port " + port);
	}

	/** Starts a daemon on the port in its own thread, as the daemon sub-command does, and waits for it; without the rppDaemonHost property it listens on the loopback address. */
	private static Thread startDaemon(int port) throws Exception {
		RppTestRegistry.install();
		Thread daemon = new Thread(() -> {
			try {
				new RppBatchDaemon(Logger.getAnonymousLogger(), port).start();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		daemon.start();
		awaitDaemon(port);
		return daemon;
	}

	/** Stops the daemon on the port with the daemon sub-command and waits for its thread to end. */
	private static void stopDaemon(Thread daemon, int port, String data, Path log) throws Exception {
		RppProductApplicationTest.run("--daemon", "--stop", "--port", Integer.toString(port), "--data", data, "--log", log.toString());
		daemon.join(30000);
		assertFalse(daemon.isAlive());
	}

	@Test
	void clientRunsCommandOnDaemonWhichAnswersBusyAndStops(@TempDir Path dir) throws Exception {
		int port = freePort();
		int innerPort = freePort();
		String data = dir.toString();
		Path log = dir.resolve("logs/rpp.log");
		// The command sent by the client keeps the daemon busy: it starts a second daemon
		// that runs until it is stopped.
		Path commands = dir.resolve("commands.txt");
		Files.write(commands, List.of("--daemon --start --port " + innerPort + " --data " + data));

		Thread daemon = startDaemon(port);

		CompletableFuture<Integer> first = CompletableFuture.supplyAsync(() -> RppLightweightClient.runCommand(
				new String[] { "--port", Integer.toString(port), "--commands", "--file", commands.toString(), "--data", data }));
		awaitDaemon(innerPort);
		assertFalse(first.isDone());
		assertEquals(-1, RppLightweightClient.runCommand(new String[] { "--port", Integer.toString(port), "--refresh", "--data", data }));
		// A cancel sent while the command runs leaves the daemon busy until that command ends.
		assertEquals(0, RppLightweightClient.runCommand(new String[] { "--port", Integer.toString(port), "--cancel" }));
		assertEquals(-1, CompletableFuture.supplyAsync(() -> RppLightweightClient.runCommand(
				new String[] { "--port", Integer.toString(port), "--refresh", "--data", data })).get(10, TimeUnit.SECONDS));

		RppProductApplicationTest.run("--daemon", "--stop", "--port", Integer.toString(innerPort), "--data", data, "--log", log.toString());
		assertEquals(0, first.get(30, TimeUnit.SECONDS));
		assertTrue(Files.readString(log).contains("#####"));

		stopDaemon(daemon, port, data, log);
	}

	@Test
	void daemonAnswersQuickRequestsInARowAndAfterThem(@TempDir Path dir) throws Exception {
		int port = freePort();
		String data = dir.toString();
		Thread daemon = startDaemon(port);
		// A commands file that does not exist ends the command at once with code 1; a request
		// answered "busy" gets -1, and one whose hand-off is lost gets no answer.
		Supplier<Integer> request = () -> RppLightweightClient.runCommand(new String[] { "--port", Integer.toString(port),
				"--commands", "--file", dir.resolve("none.txt").toString(), "--data", data });
		// A lost hand-off shows only now and then (about one request in ten), so the quick
		// requests in a row are many.
		for (int i = 0; i < 50; i++) {
			assertEquals(1, CompletableFuture.supplyAsync(request).get(10, TimeUnit.SECONDS));
		}
		Thread.sleep(500);
		assertEquals(1, CompletableFuture.supplyAsync(request).get(10, TimeUnit.SECONDS));

		stopDaemon(daemon, port, data, dir.resolve("rpp.log"));
	}

	@Test
	void twoClientsAtOnceGetOneAnswerEachAndTheBusyOnesCommandDoesNotRun(@TempDir Path dir) throws Exception {
		int port = freePort();
		String data = dir.toString();
		Thread daemon = startDaemon(port);
		// A missing commands file ends its command with code 1, an empty one with 0, and a client
		// answered "busy" gets -1: each client gets its own command's code or -1, never the other's.
		Files.createFile(dir.resolve("empty.txt"));
		Function<String, Integer> request = file -> RppLightweightClient.runCommand(new String[] { "--port", Integer.toString(port),
				"--commands", "--file", dir.resolve(file).toString(), "--data", data });
		// Another client's command taken in place of one's own shows only in some pairs, so the
		// pairs are many.
		ExecutorService clients = Executors.newFixedThreadPool(2);
		for (int pair = 0; pair < 100; pair++) {
			CompletableFuture<Integer> none = CompletableFuture.supplyAsync(() -> request.apply("none.txt"), clients);
			CompletableFuture<Integer> empty = CompletableFuture.supplyAsync(() -> request.apply("empty.txt"), clients);
			int[] codes = { none.get(10, TimeUnit.SECONDS), empty.get(10, TimeUnit.SECONDS) };
			assertTrue((codes[0] == 1 || codes[0] == -1) && (codes[1] == 0 || codes[1] == -1), "pair " + pair + ": " + codes[0] + ", " + codes[1]);
		}
		clients.shutdown();

		stopDaemon(daemon, port, data, dir.resolve("rpp.log"));
	}

	@Test
	void daemonWithoutHostPropertyIsNotReachableOnANetworkAddress(@TempDir Path dir) throws Exception {
		InetAddress network = NetworkInterface.networkInterfaces().flatMap(NetworkInterface::inetAddresses)
				.filter(a -> a instanceof Inet4Address && !a.isLoopbackAddress()).findFirst().orElse(null);
		Assumptions.assumeTrue(network != null, "no network address");
		int port = freePort();
		Thread daemon = startDaemon(port);
		assertThrows(ConnectException.class, () -> new Socket(network, port).close());
		stopDaemon(daemon, port, dir.toString(), dir.resolve("rpp.log"));
	}
}
