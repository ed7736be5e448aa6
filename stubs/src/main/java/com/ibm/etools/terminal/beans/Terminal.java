/*
 * Stand-in for the mainframe IDE's 3270 terminal bean (a device that no registry serves): a
 * composite that connects to the host and port of its properties, answers the telnet negotiation
 * and shows the text of each screen it receives in a read-only text area, one line per screen row.
 * Only the members that the project calls.
 */
package com.ibm.etools.terminal.beans;

import java.beans.PropertyVetoException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Terminal extends Composite {

	/** The communication state of the terminal. */
	public class Session {
		public boolean isCommStarted() {
			return socket != null && !socket.isClosed();
		}
	}

	private final Session session = new Session();
	private final Text screen;
	private Properties properties;
	private int rows;
	private int columns;
	private Socket socket;

	public Terminal(Composite parent, Properties properties) throws PropertyVetoException {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		screen = new Text(this, SWT.MULTI | SWT.READ_ONLY);
		setProperties(properties);
	}

	public Session getSession() {
		return session;
	}

	public void setProperties(Properties properties) throws PropertyVetoException {
		this.properties = properties;
		setScreenSize(properties.getProperty("screenSize", "2")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Size codes: 2 is 24x80, 3 is 32x80, 4 is 43x80, 5 is 27x132. */
	public void setScreenSize(String code) throws PropertyVetoException {
		int index = Arrays.asList("2", "3", "4", "5").indexOf(code); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (index < 0) {
			throw new PropertyVetoException("screenSize " + code, null); //$NON-NLS-1$
		}
		rows = new int[] { 24, 32, 43, 27 }[index];
		columns = index == 3 ? 132 : 80;
		properties.put("screenSize", code); //$NON-NLS-1$
	}

	public void startCommunication() {
		try {
			socket = new Socket(properties.getProperty("host"), Integer.parseInt(String.valueOf(properties.get("port")))); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (IOException | NumberFormatException e) {
			socket = null;
			return;
		}
		final Socket current = socket;
		Thread reader = new Thread("Terminal") { //$NON-NLS-1$
			public void run() {
				try {
					read(current.getInputStream(), current.getOutputStream());
				} catch (IOException e) {
					// the host or stopCommunication closed the connection
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	public void stopCommunication() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			// closed anyway
		}
	}

	/** Answers DO with WILL, WILL with DO, the terminal type request with IBM-3278; shows each record. */
	private void read(InputStream in, OutputStream out) throws IOException {
		ByteArrayOutputStream record = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) >= 0) {
			if (b != 0xFF) {
				record.write(b);
				continue;
			}
			int command = in.read();
			if (command == 0xFD || command == 0xFB) {
				out.write(new byte[] { (byte) 0xFF, (byte) (command == 0xFD ? 0xFB : 0xFD), (byte) in.read() });
			} else if (command == 0xFA) {
				ByteArrayOutputStream sub = new ByteArrayOutputStream();
				while ((b = in.read()) >= 0 && !(b == 0xFF && in.read() == 0xF0)) {
					sub.write(b);
				}
				byte[] option = sub.toByteArray();
				if (option.length > 1 && option[0] == 0x18 && option[1] == 0x01) {
					out.write(new byte[] { (byte) 0xFF, (byte) 0xFA, 0x18, 0x00 });
					out.write("IBM-3278-2".getBytes(Charset.forName("US-ASCII"))); //$NON-NLS-1$ //$NON-NLS-2$
					out.write(new byte[] { (byte) 0xFF, (byte) 0xF0 });
				}
			} else if (command == 0xEF) {
				show(record.toByteArray());
				record.reset();
			} else if (command == 0xFF) {
				record.write(0xFF);
			}
			out.flush();
		}
	}

	/** Writes the text of a write command (command, control character, then orders) into the screen. */
	private void show(byte[] data) {
		char[] cells = new char[rows * columns];
		Arrays.fill(cells, ' ');
		Charset charset = Charset.forName("Cp" + properties.getProperty("codePage", "037")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		int address = 0;
		for (int i = 2; i < data.length; i++) {
			int b = data[i] & 0xFF;
			if (b == 0x11 && i + 2 < data.length) { // set buffer address
				address = ((data[i + 1] & 0x3F) << 6) | (data[i + 2] & 0x3F);
				i += 2;
			} else if (b == 0x1D) { // start field: its attribute takes a cell
				i++;
				address++;
			} else if (b == 0x28) { // set attribute
				i += 2;
			} else if (b != 0x13 && address < cells.length) { // not the cursor order
				cells[address++] = new String(new byte[] { (byte) b }, charset).charAt(0);
			}
		}
		final StringBuilder text = new StringBuilder();
		for (int row = 0; row < rows; row++) {
			text.append(cells, row * columns, columns).append('\n');
		}
		getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (!screen.isDisposed()) {
					screen.setText(text.toString());
				}
			}
		});
	}
}
