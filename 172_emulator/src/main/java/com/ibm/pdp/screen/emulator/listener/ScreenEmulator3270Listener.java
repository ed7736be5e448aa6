/*
 * Sends screen layouts to a 3270 terminal emulator that connects to a local TCP port. A static
 * daemon ScreenEmulator3270ListenerThread, shared by every instance, binds the port, accepts the
 * emulator, runs a fixed negotiation and then waits for replacement connections. The emulate
 * methods validate the fields and reopen the listener when the port preference changes. They then
 * ask the registered IScreenEmulatorClient to connect or refresh, build one hex string of orders
 * covering all fields, and write it as bytes under the thread's socketLock. Port and charset are
 * resolved once at class load, and system properties can override both.
 */
package com.ibm.pdp.screen.emulator.listener;

import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;
import com.ibm.pdp.screen.emulator.ScreenEmulatorManager;
import com.ibm.pdp.screen.emulator.api.IScreenEmulator;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClient;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField.Color;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField.Intensity;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField.Nature;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField.Presentation;
import com.ibm.pdp.trace.PTTraceManager;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class ScreenEmulator3270Listener implements IScreenEmulator {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
	                                        "5725-H03\n" + 
	                                        "(C) Copyright IBM Corp. 2014, 2018. " + 
	                                        "  All rights reserved.\n" + 
	                                        "US Government Users Restricted Rights - Use, duplication or disclosure restricted " + 
	                                        "by GSA ADP Schedule Contract with IBM Corp.";
	
	
	/**
	 * Port the listener binds, kept as text and parsed on each use; emulate replaces it whenever
	 * the preference value changes.
	 */
	private static String ReadPort = PdpFmwkPreferenceTool.getScreenEmulatorPortNumber();
	/**
	 * Takes the preference value before the static block below runs, so setting only simulReadPort
	 * leaves the two ports different and emulate then skips its resize resend.
	 */
	private static String ViewReadPort = ReadPort;
	
	static {
		if(System.getProperty("simulReadPort")!=null) {
			ReadPort = System.getProperty("simulReadPort");
		}
		if(System.getProperty("simulViewReadPort")!=null) { 
			ViewReadPort = System.getProperty("simulViewReadPort");
		}
	}
	
	/**
	 * Charset used to encode field labels; simulCharset overrides it, and on macosx the name
	 * IBM01148 is used instead.
	 */
	private static String IBM_CHARSET = "IBM-1148"; 
	
	static {
	    if(System.getProperty("simulCharset")!=null) {
	        IBM_CHARSET = System.getProperty("simulCharset");
	    } else if ("macosx".equals(System.getProperty("osgi.os"))) {
	        IBM_CHARSET = "IBM01148";
	         
	    }		
	}
	
	/**
	 * Shared by all instances; open replaces it, and a failed send sets it to null so the next
	 * emulate starts a new one.
	 */
	private static ScreenEmulator3270ListenerThread listenerThread = null;
	
	/**
	 * Hex values appended after the 2842 colour prefix and the 2841 highlighting prefix in
	 * _emulate.
	 */
	private static Map<Color,String> colorMap = new HashMap<Color, String>(10);
	private static Map<Presentation,String> presentationMap = new HashMap<Presentation, String>(10);
	
	static {
		colorMap.put(IScreenEmulatorField.Color.NORMAL, "00");
		colorMap.put(IScreenEmulatorField.Color.BLUE, "F1");
		colorMap.put(IScreenEmulatorField.Color.RED, "F2");
		colorMap.put(IScreenEmulatorField.Color.PINK, "F3");
		colorMap.put(IScreenEmulatorField.Color.GREEN, "F4");
		colorMap.put(IScreenEmulatorField.Color.TURQUOISE, "F5");
		colorMap.put(IScreenEmulatorField.Color.YELLOW, "F6");
		colorMap.put(IScreenEmulatorField.Color.WHITE, "F7");

		presentationMap.put(IScreenEmulatorField.Presentation.NORMAL, "00");
		presentationMap.put(IScreenEmulatorField.Presentation.BLINKING, "F1");
		presentationMap.put(IScreenEmulatorField.Presentation.REVERSEVIDEO, "F2");
		presentationMap.put(IScreenEmulatorField.Presentation.UNDERLINED, "F4");
	}

	/**
	 * Owns the server socket and the current emulator connection; its flags are volatile because
	 * _emulate polls them from other threads.
	 */
	public static class ScreenEmulator3270ListenerThread extends Thread {
		ServerSocket serverSocket = null;
		Socket clientSocket = null;

		private volatile boolean isConnected;
		private volatile boolean isDisconnected = false;
		private volatile boolean isFailure;
		private volatile boolean isBinded;
		/**
		 * Guards the swap of clientSocket in run against the final write in _emulate.
		 */
		private final Object socketLock = new Object();

		public ScreenEmulator3270ListenerThread() {
			this.setName("ScreenEmulator3270ListenerThread");
		}

		@Override
		public void run() {

			try {
				isFailure = false;
				isBinded = false;

				// A non-numeric port text throws NumberFormatException, which the generic catch
				// below turns into a failure.
				serverSocket = new ServerSocket(Integer.parseInt(ReadPort));
				isBinded = true;
				// Blocks until the first emulator connects; isBinded already lets _emulate see
				// that the port is open before this returns.
				clientSocket = serverSocket.accept();
				
				isDisconnected = false;
				do {
					
					log("run","Connected to 3270",null);
					
					// Each pass negotiates on the current socket, then blocks for the next
					// connection; a new arrival replaces the old one and stays marked not
					// connected until the next pass negotiates it.
					this.initConnection();
					Socket accepted = serverSocket.accept();
					Socket previous;
					// Holding socketLock keeps this swap from interleaving with a write in
					// _emulate that holds the same lock.
					synchronized (socketLock) {
						isConnected = false;
						previous = clientSocket;
						clientSocket = accepted;
					}
					// The replaced socket is closed after the swap; close errors are ignored
					// because the new connection is already in place.
					if(previous!=null) {
						try {
							previous.close();
						} catch (IOException ignore) {
						}
					}

				} while (!isDisconnected());

			} catch (BindException e) {
				// Port already in use: setting isFailure makes the wait loops in _emulate return
				// false at once instead of running out their timeouts.
				isConnected = false;
				isFailure = true;
				log("run","Disconnected from 3270",null);
				// Runs an empty task on the display thread and waits for it to finish.
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
					}
				});

			} catch (Exception e) {
				// Any other error lands here, including the exception accept throws when
				// disconnect closes the server socket.
				isConnected = false;
				isFailure = true;
				log("run","Disconnected from 3270",null);
			}
		}

		/**
		 * Writes four fixed requests, each followed by one read of whatever reply is available,
		 * then a last request with no read. Replies are only logged, never checked. isConnected
		 * becomes true only if every step completes, since any IOException propagates to run.
		 */
		private void initConnection() throws IOException, InterruptedException {
			isConnected = false;
			
			writeHexValue ("FFFD18");
			readHexValue ();

			writeHexValue ("FFFA1801FFF0"); 
			readHexValue ();
			writeHexValue ("FFFD05");
			readHexValue ();
			writeHexValue ("FFFD19FFFB19FFFD00FFFB00");
			readHexValue ();
			writeHexValue ("FFFB2A");			
			
			isConnected = true;
		}
		
		public synchronized boolean isBinded() {
			return isBinded;
		}

		public synchronized boolean isConnected() {
			return isConnected;
		}

		public synchronized boolean isDisconnected() {
			return isDisconnected;
		}

		public synchronized boolean isFailure() {
			return isFailure;
		}
		
		private void writeHexValue(String value) throws IOException {
			
			log("writeHexValue",new StringBuilder(">> ").append(value).toString(),null);
			write(hexStringToByteArray(value));
		}
		
		/**
		 * Turns each pair of hex digits into one byte, for example "FFEF" gives {0xFF, 0xEF}; the
		 * input must have even length or charAt throws StringIndexOutOfBoundsException.
		 */
		private static byte[] hexStringToByteArray(String s) {
		    int len = s.length();
		    byte[] data = new byte[len / 2];
		    for (int i = 0; i < len; i += 2) {
		        data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
		                             + Character.digit(s.charAt(i+1), 16));
		    }
		    return data;
		}
		
		/**
		 * Reads once into a 1024-byte buffer and only logs the bytes; a longer reply is left for
		 * the next read, and end of stream (-1) is not logged.
		 */
		private void readHexValue() throws IOException {
		
			byte [] bytes = new byte [1024];
			int n = read(bytes);
			
			if(n>0) {
				log("readHexValue",new StringBuilder("<< ").append(bytesToHex(bytes, n)).toString(),null);
			}
			
		}

		/**
		 * A write error marks the link down before it is rethrown to the caller.
		 */
		public void write(byte[] bytes) throws IOException {
			try {
				clientSocket.getOutputStream().write(bytes);
				clientSocket.getOutputStream().flush();
			} catch (IOException e) {
				log("write","Cannot write from 3270",e);
				isConnected = false;
				throw e;
			}
		}

		/**
		 * Blocks until data arrives and returns -1 at end of stream; errors mark the link down and
		 * are rethrown.
		 */
		public int read(byte[] bytes) throws IOException {
			try {
				return clientSocket.getInputStream().read(bytes);
			} catch (IOException e) {
				log("read","Cannot read from 3270",e);
				isConnected = false;
				throw e;
			}
		}

		/**
		 * Closing the server socket also wakes a blocked accept in run. The flags are set only
		 * when both closes succeed; a close error is just logged.
		 */
		public void disconnect() {
			try {
				if(clientSocket!=null) {
					clientSocket.close();
				}
				if(serverSocket!=null) {
					serverSocket.close();
				}

				isConnected = false;
				isDisconnected = true;
			} catch (Exception e) {
				log("disconnect", e.getMessage(), e);
			}
		}
	}

	/**
	 * Disconnects any existing listener before starting the new one so the old one releases the
	 * port; outside a running workbench nothing is started.
	 */
	@Override
	public synchronized void open() {
		if (PlatformUI.isWorkbenchRunning()) {
			if(listenerThread!=null) {
				listenerThread.disconnect();
			}
			listenerThread = new ScreenEmulator3270ListenerThread();
			listenerThread.setDaemon(true);
			listenerThread.setPriority(Thread.NORM_PRIORITY + 1);
			listenerThread.start();
		}
	}

	/**
	 * Sends without colour orders and with validation.
	 */
	@Override
	public void emulate(List<IScreenEmulatorField> fields,
			IScreenEmulatorField cursorField, int rows, int columns, String screen) {
		emulate(fields, cursorField, rows, columns, false, screen);
	}
	

	/**
	 * Validates the fields first.
	 */
	@Override
    public void emulate(List<IScreenEmulatorField> fields, IScreenEmulatorField cursorField, int rows,
            int columns, boolean handleColors, String screen) {
        emulate(fields, cursorField, rows, columns, handleColors, true, screen);
    }

	/**
	 * Sends once more when the size differs from the last successful call and ReadPort equals
	 * ViewReadPort. lastRows and lastColumns start at 0, so the first success always resends. A
	 * 24x80 screen after a 27x132 one is sent twice; the next 24x80 is sent once.
	 */
	@Override
	public void emulate(List<IScreenEmulatorField> fields,
			IScreenEmulatorField cursorField, int rows, int columns,
			boolean handleColors, boolean validate, String screen) {
		
		
		if(validate) {
			ScreenValidationDialog.validate(fields, cursorField, rows, columns);
		}
		
		// On a port preference change the old listener is closed and given a second to release the
		// port before _emulate opens one on the new port.
		if(!ReadPort.equals(PdpFmwkPreferenceTool.getScreenEmulatorPortNumber())) {
			ReadPort = PdpFmwkPreferenceTool.getScreenEmulatorPortNumber();
			close();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ignore) {}
		}
		
		if(_emulate(fields, cursorField, rows, columns, handleColors, screen)) {
			if(lastColumns != columns || lastRows != rows) {
				if(ReadPort.equals(ViewReadPort)) {
					_emulate(fields, cursorField, rows, columns, handleColors, screen);
				}
			}
			// Only successful sends update the remembered size, so after a failure the next
			// success still compares against the older size.
			lastRows = rows;
			lastColumns = columns;
		}
		
	}
	
	private int lastRows;
	
	private int lastColumns;
	
	/**
	 * Returns false when the listener fails or never connects, and after any exception, which also
	 * disconnects and drops the thread.
	 */
	private synchronized boolean _emulate(List<IScreenEmulatorField> fields,
            IScreenEmulatorField cursorField, int rows, int columns,
            boolean handleColors, String screen) {
		
		try {
			
			boolean newScreenSize = false;

			// A missing or unconnected listener is restarted, with five seconds allowed for the
			// emulator to connect and negotiate.
			if(listenerThread==null || !listenerThread.isConnected()) {
				open();
				Thread.sleep(5 * 1000);
			}
			
			int loop = 0;
			// At most eleven one-second sleeps, since loop reaches 10 on the eleventh pass; it
			// then carries on even if the port is still unbound.
			while(!listenerThread.isBinded()) {
				Thread.sleep(1000);
				if(listenerThread.isFailure()) return false;
				if(loop++==10) break;
			}
			
			
			// Size and port go to the registered client before the connection wait below; connect
			// is used when the client reports not connected, refresh otherwise.
			if (ScreenEmulatorManager.getInstance().getScreenEmulatorClient()!=null) {
				IScreenEmulatorClient emulatorClient = ScreenEmulatorManager.getInstance().getScreenEmulatorClient();

				newScreenSize = emulatorClient.setScreenSize(rows, columns);
				if (!emulatorClient.isConnected()) {
					emulatorClient.connect(Integer.parseInt(ReadPort));				
				} else {
					emulatorClient.refresh(Integer.parseInt(ReadPort));
				}
				emulatorClient.setScreenCode(screen);
				
			}
			if(newScreenSize) {
				Thread.sleep(1000);
			}
			
			
			
			// Same eleven-sleep bound, but here a still unconnected listener ends the call with
			// false.
			loop = 0;
			while(!listenerThread.isConnected()) {
				Thread.sleep(1000);
				if(listenerThread.isFailure()) return false;
				if(loop++==10) break;
			}
			if(!listenerThread.isConnected()) return false;
			
			int row;
			int column;
			
			// screens larger than 24x80 use a different command prefix
			String value = "05C2";
			if(rows>24 || columns>80) { 
				value = "7EC2";
			}
			for (IScreenEmulatorField field : fields) {

				row = field.getLine();
				column = field.getColumn();
                
				// Fields beyond the screen's rows or columns are logged and skipped; only the
				// upper bounds are checked.
				if(row>rows) {
					log("_emulate","BAD FIELD POSITION :"+field.toString(),null);
					continue;
				} else if(column>columns) {
					log("_emulate","BAD FIELD POSITION :"+field.toString(),null);
					continue;
				}
				// Each field opens with 1D and one attribute byte picked from nature and
				// intensity: F0, C8 or 4C for variable fields, and F0, F8 or 6C for others, for
				// normal, bright and any other intensity.
				value += "1D";
				Color fieldColor = field.getColor();
				
				if(field.getNature()==Nature.VARIABLE) {
					if(field.getIntensity()==Intensity.NORMAL) {
						value += "F0"; 
					} else if(field.getIntensity()==Intensity.BRIGHT) {
						value += "C8"; 
					} else {
						value += "4C"; 
					}
				} else {
					if(field.getIntensity()==Intensity.NORMAL) {
						if(!handleColors && fieldColor == Color.NORMAL) {
							fieldColor = Color.TURQUOISE;
						}
						value += "F0";
					} else if(field.getIntensity()==Intensity.BRIGHT) {
						value += "F8"; 
					} else {
						value += "6C"; 
					}
				}
				
				// The two-byte position from getBufferFor uses the actual row length, so it
				// depends on the columns argument.
				value += "11"+getBufferFor(row, column, columns);

				value += "2841"+presentationMap.get(field.getPresention());
				if(field.getNature()==Nature.VARIABLE) {
					value += "1D"+presentationMap.get(field.getPresention());
				} else {
					// Only the NORMAL value 00 is rewritten, to F8 when bright or F0 otherwise;
					// the other presentation values contain no 00 and pass through.
					String pres = presentationMap.get(field.getPresention());
					if(field.getIntensity()==Intensity.BRIGHT) {
						value += "1D"+pres.replace("00", "F8");
					} else {
						value += "1D"+pres.replace("00", "F0");
					}
				}
				
				// Compared by identity, so only the exact object passed as cursorField gets 13.
				if(cursorField == field) {
					value += "13";
				}
				if (isDebugEnabled()) {
					log("_emulate", " COLOR : "+fieldColor, null);
				}
				// Colour values are only sent when handleColors is set.
				if(handleColors) {
				    value += "2842"+ colorMap.get(fieldColor);
				}
				// The label is encoded in IBM_CHARSET and converted in full (n = -1). An
				// unsupported charset throws, and the catch below handles that like a write
				// failure.
				value += bytesToHex(field.getLabel().getBytes(IBM_CHARSET), -1);
			}
			
			value += "1DF0FFEF";

			if (isDebugEnabled()) {
				logHexToString(value);
			}
			// Rechecked under the lock because the accept loop may have swapped in a socket that
			// is not yet negotiated since the wait above.
			synchronized (listenerThread.socketLock) {
				if(!listenerThread.isConnected()) return false;
				listenerThread.writeHexValue(value);
			}
				
			return true;

		} catch (RuntimeException exception) {
			// Both handlers disconnect and drop the listener so the next call opens a fresh one.
			log("_emulate", "Cannot write", exception);
			if(listenerThread!=null) {
				listenerThread.disconnect();
			} 
			listenerThread = null;
			return false;
		} catch (Exception exception) {
			log("_emulate", "Cannot write", exception);
			if(listenerThread!=null) {
				listenerThread.disconnect();
			}
			listenerThread = null;
			return false;
		}
			
	}
	
	@Override
	public boolean isDefault() {
		return false;
	}

	@Override
	public void close() {
		if (listenerThread != null) {
			listenerThread.disconnect();
		}
	}

	/**
	 * n = -1 converts the whole array; a count beyond the array appends 40 for each missing byte,
	 * so {0x1D} with n = 3 gives "1D4040".
	 */
	private static String bytesToHex(byte[] la, int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < (n==-1?la.length:n); i++) {
			if(i<la.length) {
				sb.append(String.format("%02X", la[i]));
			} else {
				sb.append("40");
			}
		}
		return sb.toString();
	}

	/**
	 * For each hex pair it logs the pair and that byte read as IBM_CHARSET, reached by encoding
	 * the char with the platform default charset. It then logs the full hex string. An odd final
	 * digit is skipped by the loop bound.
	 */
	public static void logHexToString(String hex)
			throws UnsupportedEncodingException {

		StringBuilder sb = new StringBuilder();
		char[] charArray = new char[hex.length() / 2];
		String hexArray[] = new String[hex.length() / 2];
		String output;
		int charecterCode;
		int index = 0;
		int[] intArray = new int[hex.length() / 2];

		for (int i = 0; i < hex.length() - 1; i += 2) {

			// grab the hex in pairs
			output = hex.substring(i, (i + 2));
			// convert hex to decimal
			charecterCode = Integer.parseInt(output, 16);
			sb.append((char) charecterCode);

			// convert the decimal to character
			charArray[index] = (char) charecterCode;
			hexArray[index] = output;
			intArray[index] = charecterCode;
			index++;

		}

		for (index = 0; index < charArray.length; index++) {
			log("logHexToString", 
					new StringBuilder(hexArray[index])
							.append(" -> ")
							.append(new String(new String(new char[]{charArray[index]}).getBytes(), Charset
									.forName(IBM_CHARSET))).toString(),
					null);
		}

		StringBuilder builder = new StringBuilder();
		for (String tmp : hexArray) {
			builder.append(tmp);
		}

		log("logHexToString", builder.toString(), null);
	}

	@Override
	public boolean isOsSupported() {
		return true;
	}
	
	    
    /**
     * Twelve address bits, split into two 6-bit groups that are looked up in ioMap.
     */
    private static int NB_BYTES = 12;
    private static Map<String,String> ioMap = new HashMap<String, String>(64);
    static {
        // 6-bit groups of a buffer address mapped to their 3270 address bytes
        ioMap.put("000000","40" );
        ioMap.put("000001","C1" );
        ioMap.put("000010","C2" );
        ioMap.put("000011","C3" );
        ioMap.put("000100","C4" );
        ioMap.put("000101","C5" );
        ioMap.put("000110","C6" );
        ioMap.put("000111","C7" );
        ioMap.put("001000","C8" );
        ioMap.put("001001","C9" );
        ioMap.put("001010","4A" );
        ioMap.put("001011","4B" );
        ioMap.put("001100","4C" );
        ioMap.put("001101","4D" );
        ioMap.put("001110","4E" );
        ioMap.put("001111","4F" );
        ioMap.put("010000","50" );
        ioMap.put("010001","D1" );
        ioMap.put("010010","D2" );
        ioMap.put("010011","D3" );
        ioMap.put("010100","D4" );
        ioMap.put("010101","D5" );
        ioMap.put("010110","D6" );
        ioMap.put("010111","D7" );
        ioMap.put("011000","D8" );
        ioMap.put("011001","D9" );
        ioMap.put("011010","5A" );
        ioMap.put("011011","5B" );
        ioMap.put("011100","5C" );
        ioMap.put("011101","5D" );
        ioMap.put("011110","5E" );
        ioMap.put("011111","5F" );
        ioMap.put("100000","60" );
        ioMap.put("100001","61" );
        ioMap.put("100010","E2" );
        ioMap.put("100011","E3" );
        ioMap.put("100100","E4" );
        ioMap.put("100101","E5" );
        ioMap.put("100110","E6" );
        ioMap.put("100111","E7" );
        ioMap.put("101000","E8" );
        ioMap.put("101001","E9" );
        ioMap.put("101010","6A" );
        ioMap.put("101011","6B" );
        ioMap.put("101100","6C" );
        ioMap.put("101101","6D" );
        ioMap.put("101110","6E" );
        ioMap.put("101111","6F" );
        ioMap.put("110000","F0" );
        ioMap.put("110001","F1" );
        ioMap.put("110010","F2" );
        ioMap.put("110011","F3" );
        ioMap.put("110100","F4" );
        ioMap.put("110101","F5" );
        ioMap.put("110110","F6" );
        ioMap.put("110111","F7" );
        ioMap.put("111000","F8" );
        ioMap.put("111001","F9" );
        ioMap.put("111010","7A" );
        ioMap.put("111011","7B" );
        ioMap.put("111100","7C" );
        ioMap.put("111101","7D" );
        ioMap.put("111110","7E" );
        ioMap.put("111111","7F" );
    }
	    
	    
    /**
     * For row 2, column 5 and 80 columns, the value is 83 = 1010011. Group 010011 gives D3, and
     * the remaining 1, padded to 000001, gives C1, so the result is C1D3. Row 1, column 2 gives 0
     * and so 4040. Only the low 12 bits are kept, so values of 4096 or more wrap.
     */
    private static String getBufferFor(int row, int col, int maxCols) {
        
        // ((le numéro de la ligne - 1) * le nombre de caractères par ligne) + numéro de la position du caractère dans la ligne - 2
        
        int value = (row-1)*maxCols + (col-2);
        
        String binaryValue = Integer.toBinaryString(value);
        
        String left = null, rigth =null;
        int length = binaryValue.length();
        if(length > NB_BYTES / 2) {
            rigth = binaryValue.substring(length-NB_BYTES / 2);
            if(length > NB_BYTES) {
                left = binaryValue.substring(length-NB_BYTES, length-NB_BYTES / 2);
            } else {
                left = pad(binaryValue.substring(0,length - NB_BYTES / 2), NB_BYTES / 2);
            }
        } else {
            rigth = pad(binaryValue, NB_BYTES / 2);
            left = "000000";
        }
        
        return ioMap.get(left)+ioMap.get(rigth);
    }
    
    /**
     * Left-pads with zeros up to maxSize; longer values come back unchanged.
     */
    private static String pad(String value, int maxSize) {
        String result = value;
        int length = value.length() ;
        for(int i=0; i<maxSize - length; i++) {
            result = '0' + result;
        }
        return result; 
    }
    
	/**
	 * The message is traced only at debug level, but an exception's stack trace always goes to
	 * standard error and to the trace.
	 */
	private static void log(String key, String message, Throwable e) {
		if (isDebugEnabled()) {
			PTTraceManager.getInstance().trace(ScreenEmulator3270Listener.class, "com.ibm.pdp.screen.emulator", 3, key+"() " + message);
		}
		if(e!=null) {
	        StringWriter sw = new StringWriter();
	        PrintWriter pw = new PrintWriter(sw);
	        e.printStackTrace(pw);
			
			System.err.println(sw.toString());
			
			PTTraceManager.getInstance().trace(ScreenEmulator3270Listener.class, "com.ibm.pdp.screen.emulator", 3, key+"() " + sw.toString());

		}
	}
	
	/**
	 * Debug output is on whenever the trace level for this plugin id is above zero.
	 */
	private static boolean isDebugEnabled() {
		if(PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.screen.emulator")>0) {
			return true;
		}
		return false;
	}

	
	/**
	 * Reflects any port change that emulate has picked up from the preferences.
	 */
	public static String getReadPort() {
		return ReadPort;
	}

	public static String getCharset() {
		return IBM_CHARSET;
	}

	public static Object getViewReadPort() {
		return ViewReadPort;
	}
	
}
