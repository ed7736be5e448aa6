/*
 * Turns a list of screen fields into one fixed-layout text message and writes it over a TCP socket
 * on localhost to the external Simul program, starting that program through the SimulWin32Process
 * singleton when it is not running. State is static and shared by every instance: the socket, the
 * NeedToCreateEmulator flag and the process singleton. The emulate overloads optionally validate,
 * zero-pad rows and columns, call BuildMessage, then make sure Simul and the emulator client are
 * ready before sending, with one retry. CloseAll resets the socket and flag so the next emulate
 * redoes the setup.
 */
package com.ibm.pdp.screen.emulator.zar980;

import com.ibm.pdp.screen.emulator.ScreenEmulatorManager;
import com.ibm.pdp.screen.emulator.api.IScreenEmulator;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField;
import com.ibm.pdp.screen.emulator.listener.ScreenEmulator3270Listener;
import com.ibm.pdp.screen.emulator.listener.ScreenValidationDialog;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.PdpConstants;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Code of screen emulator for zar980
 */
public class Zar980ScreenEmulator implements IScreenEmulator {
	public static final String copyright = 
	"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2013, 2017.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * window is null when the workbench is not running. Error dialogs then have no parent shell.
	 */
	private IWorkbenchWindow window = PlatformUI.isWorkbenchRunning() ? 
			PlatformUI.getWorkbench().getActiveWorkbenchWindow() : null;
	private static ScreenEmulatorManager screenEmulatorManager = ScreenEmulatorManager.getInstance();

	/**
	 * True at start and after CloseAll. createSocketAndLaunchSimul clears it once the socket is
	 * reset and Simul is started, and launchEmulatorIfNeeded uses its earlier value to choose
	 * between connect and refresh.
	 */
	private static boolean NeedToCreateEmulator = true;
	/**
	 * Milliseconds slept before the single retry after a ConnectException, so a freshly started
	 * Simul has time to listen.
	 */
	private static long TIME_TO_WAIT = 2000;
	
	/**
	 * Opened lazily by getSocket and set back to null by CloseAll, createSocketAndLaunchSimul and
	 * the error paths of sendMessage, which makes the next send reconnect.
	 */
	private static Socket Sock = null;
	private static SimulWin32Process SimulInstance = SimulWin32Process.getInstance();
	private static String ReadHost= "127.0.0.1";
	
	
	/**
	 * Port the message is written to on ReadHost, also passed to Simul as its first argument.
	 */
	public static String WritePort = "8888";
	
	
	static {
		// Read once at class initialization, so later changes to the property have no effect.
		if (System.getProperty("zar980WritePort") != null) {
			WritePort = System.getProperty("zar980WritePort");
		}
	}
/*
 *******************************************************************************************************************************************************************************
 * Begin: Section dedicated to IScreenEmulator implementation
 *******************************************************************************************************************************************************************************
*/
	
	/**
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulator#emulate(java.util.List, com.ibm.pdp.screen.emulator.api.IScreenEmulatorField, int, int)
	 */
	public void emulate(List<IScreenEmulatorField> fields, IScreenEmulatorField cursorField, int rows, int columns) {
		// Delegates with handleColors set to false.
		emulate(fields, cursorField, rows, columns, false);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void emulate(List<IScreenEmulatorField> fields, IScreenEmulatorField cursorField, int rows, int columns, boolean handleColors) {
		emulate(fields, cursorField, rows, columns, handleColors, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void emulate(List<IScreenEmulatorField> fields, IScreenEmulatorField cursorField, int rows, int columns, boolean handleColors, boolean validate) {
		if (validate) {
			ScreenValidationDialog.validate(fields, cursorField, rows, columns);
		}
		// Zero-padded to 2 and 3 characters, so 24 rows and 80 columns become "24" and "080".
		// Wider values are not cut, so 100 rows stays "100" and the message tail grows by one
		// character.
		String nbLig=padding(Integer.toString(rows),2);
		String nbCol=padding(Integer.toString(columns),3);	
		String toSend = BuildMessage(fields, cursorField, nbLig, nbCol);
		// The message is sent through a new instance, whose window field takes the active
		// workbench window at construction.
		Zar980ScreenEmulator emulator = new Zar980ScreenEmulator();
		emulator.emulate(toSend,rows,columns);
	}
	/**
	 * Prepends '0' until maxsize is reached, e.g. ("7", 3) gives "007". A string already at or
	 * past maxsize comes back unchanged.
	 */
	private static String padding(String toFormat, int maxsize){
		int lenght = toFormat.length();
		String espace="0";
		String result=toFormat;
		for (int i=0; i<maxsize-lenght; i++){
			result = espace + result;
		}
		return result;
	}
	
	/**
	* {@inheritDoc}
	*/
	public boolean isDefault() {
		return true;
	}
	
	
	
/*
 *******************************************************************************************************************************************************************************
 * Beginning of methods that manage socket tcp
 *******************************************************************************************************************************************************************************
*/	

	/**
	 * Closes the socket if needed
	 */
	public static void CloseAll() {
		// Close errors are ignored. The reference is cleared either way, so getSocket opens a new
		// connection.
		if (Sock != null) {
			try {
				Sock.close();
			} catch (IOException e) {
			}
			Sock = null;
		}
		NeedToCreateEmulator = true;
	}
	
	
	/**
	 * @return Sock if it is initialise or initialise it
	 * @throws ConnectException
	 * @throws IOException
	 * @throws UnknownHostException
	 */
	private static Socket getSocket() throws ConnectException, IOException, UnknownHostException{
		
		// The open socket is reused across messages. Only a null reference opens a new connection,
		// and connection failures propagate to sendMessage.
		if (Sock == null) {
			Sock = new Socket(InetAddress.getByName(ReadHost), Integer.parseInt(WritePort));
		}
		return Sock;
	}
	
	
	private static void createSocketAndLaunchSimul(){
		// Runs on first use after CloseAll, or when Simul has ended. isRunning is false when no
		// process handle is held or the exit code is nonzero.
		if ((NeedToCreateEmulator) || (!SimulInstance.isRunning())) {
			// stop clears a handle to a process that has ended. When no handle is held, it kills
			// any Simul.exe started outside Eclipse.
			if (!SimulInstance.isRunning()) {
				SimulInstance.stop();
			}
			// Drops the connection to the earlier Simul so getSocket reconnects to the new one.
			if (Sock != null) {
				try {
					Sock.close();
				} catch (IOException e) {
				}
				Sock = null;
			}
			// Checked again because stop may have cleared the handle.
			if (!SimulInstance.isRunning()) {
				SimulInstance.start();
			}
			NeedToCreateEmulator = false;
		}
	}
	
	/*
	 * Start sockets and simul, if needed
	 */
	
	private static void launchEmulatorIfNeeded(IWorkbenchWindow window,
			Zar980ScreenEmulator act) {
		// Captured before createSocketAndLaunchSimul clears the flag, so it tells whether this
		// call did the first-time setup.
		boolean emulatorNotCreated = NeedToCreateEmulator;

		createSocketAndLaunchSimul();

		// After first-time setup the emulator client connects to the read port, otherwise it
		// refreshes. Both are skipped when no client is registered.
		if (emulatorNotCreated){
			emulatorNotCreated = false;

			if (screenEmulatorManager.getScreenEmulatorClient() != null) {
				screenEmulatorManager.getScreenEmulatorClient().connect(
						Integer.parseInt(ScreenEmulator3270Listener.getReadPort()));
			}
		} else {
			if (screenEmulatorManager.getScreenEmulatorClient() != null) {
				screenEmulatorManager.getScreenEmulatorClient().refresh(
						Integer.parseInt(ScreenEmulator3270Listener.getReadPort()));
			}
		}
	}
/*
 * Start the writing on the socket
 */
	private void emulate(String toSend, int rows, int columns){
		launchEmulatorIfNeeded(window, this);
		
		try {
			// Any exception leaving sendMessage, including the RuntimeException wrapping a write
			// failure, closes the socket and shows the simulation error dialog.
			sendMessage(toSend, toSend.length(), true);
		} catch (Exception e) {
			CloseAll();
			MessageDialog.openError(window != null ? window.getShell() : null, Messages.SimulationErrorTitle, Messages.SimulationError);
			e.printStackTrace(System.err);
		}
		
	}
	
	/**
	 * sendMessage on socket
	 * @param firstTime true on the first attempt, false on the retry
	 * @return true if the message has been written
	 */
	
	private boolean sendMessage(String message, int length, boolean firstTime) {
		// Retries at most once: the call with firstTime true may recurse once with false, and that
		// call returns false on a further connection failure instead of recursing.
		OutputStream outPut = null;
		try {
			outPut = getSocket().getOutputStream();
		} catch (ConnectException connectEx) {
			// ConnectException is caught before its superclass SocketException. On the first
			// attempt it sleeps TIME_TO_WAIT and retries. If the retry fails, it closes everything
			// and shows the connection error dialog.
			if (!firstTime) {
				return false;
			} else {
				Sock = null;
				// try again once
				try {
					Thread.sleep(TIME_TO_WAIT);
				} catch (InterruptedException e) {
				}
				if (! sendMessage(message, length, false)) {
					CloseAll();
					MessageDialog.openError(window != null ? window.getShell() : null, Messages.ConnectionErrorTitle, Messages.ConnectionErrorText);
					return false;
				}
				return true;
			}
		} catch (SocketException se) {
			// A SocketException retries at once, with no sleep and no dialog. A failed retry just
			// returns false.
			Sock = null;
			if (!firstTime) {
				return false;
			}
			// try again once
			if (! sendMessage(message, length, false)) {
				return false;
			}
			return true;
		} catch (Exception e) {
			// Other failures, such as a non-numeric WritePort or an unknown host, are printed and
			// return false with no retry.
			e.printStackTrace();
			return false;
		}

		// Writes the first length characters, encoded with the platform default charset. emulate
		// always passes the full length.
		try{   byte[] bytes = message.substring(0, length).getBytes(); outPut.write(bytes,0,bytes.length); } catch (IOException ioe) { throw new RuntimeException(ioe); }

		return true;
	}
	
	
	
/*
 *building a correct message to send to 980
 */
	public static String BuildMessage(List<IScreenEmulatorField> fields, IScreenEmulatorField cursorField, String nbLig, String nbCol){
		// Layout: YR00 (labels, padded to 4000), then YO00 (attribute records, padded to 6000),
		// then a 117-character tail. That is 10117 characters when neither zone overflows.
		PTTraceManager traceManager = PTTraceManager.getInstance();
		String YO00="";
		String YR00="";
		

		YO00=formatYO00(fields, cursorField);
		YR00=formatYR00(fields);
			
		String posCur ="01001";
		//position of cursor if fields is not empty
		if (fields.size() > 0 && cursorField != null){
			String linePosValue = String.valueOf(cursorField.getLine());
			String strLine = new String("00") + linePosValue;
			String lineS = strLine.substring(strLine.length()-2);
			String colPosValue = String.valueOf(cursorField.getColumn());
			String strCol = new String("000") + colPosValue;
			String columnS = strCol.substring(strCol.length()-3);
			posCur=lineS.concat(columnS);	
		}else{
			//position of cursor by default
			posCur = "01001";
		}

		// create fields number to assemble the message
		String nbFields = new String("000") + fields.size();
		// The last three digits of the field count, e.g. 7 gives "007". 1000 fields would give
		// "000".
		String nbrFields=nbFields.substring(nbFields.length()-3);
		// assemble end of message on 117 characters
		String endMessage = formatEndOfMessage( posCur, nbrFields, nbLig, nbCol);

		String mess = YR00.concat(YO00).concat(endMessage);
		traceManager.trace(Zar980ScreenEmulator.class, "com.ibm.pdp.pac", 1, "LG YR00 + LG YO00 +LG end :" + YR00.length() + " "+ YO00.length() + " " + endMessage.length());
		traceManager.trace(Zar980ScreenEmulator.class, "com.ibm.pdp.pac", 1, "YR00:" + YR00);
		traceManager.trace(Zar980ScreenEmulator.class, "com.ibm.pdp.pac", 1, "YO00:" + YO00);
		traceManager.trace(Zar980ScreenEmulator.class, "com.ibm.pdp.pac", 1, "endMessage:" + endMessage);
		return mess;
	}
	
	private static String formatYO00(List<IScreenEmulatorField> fields, IScreenEmulatorField cursorField) {
		String YO00 = "";
		Iterator<IScreenEmulatorField> iteratorField = fields.iterator();
		while (iteratorField.hasNext())	{
			IScreenEmulatorField fd = iteratorField.next();
			String linePosValue = String.valueOf(fd.getLine());
			String strLine = new String("00") + linePosValue;
			String lineS = strLine.substring(strLine.length()-2);
			String colPosValue = String.valueOf(fd.getColumn());
			String strCol = new String("000") + colPosValue;
			String columnS = strCol.substring(strCol.length()-3);			
			String lengthPosValue = String.valueOf(fd.getLength());
			String strLength = new String("000") + lengthPosValue;
			String lengthS = strLength.substring(strLength.length()-3);			
			String natureS = valueForNature(fd.getNature());
			String intensityS = valueForIntensity(fd.getIntensity());
			String presentationS = valueForPresentation(fd.getPresention());
			String colorsS = valueForColor(fd.getColor());
			YO00 = YO00.concat(lineS).concat(columnS).concat(lengthS).concat(natureS).concat(intensityS).concat(presentationS).concat(colorsS);
		}			
		YO00 = addBlanc(YO00,6000);
		return YO00;
	}
	
	private static String formatYR00(List<IScreenEmulatorField> fields) {
		String YR00 = "";
		Iterator<IScreenEmulatorField> iteratorField = fields.iterator();
		while (iteratorField.hasNext())	{
			IScreenEmulatorField fd = iteratorField.next();
			// Each label is padded to its field length but not cut, so a longer label takes extra
			// characters and shifts every later label.
			String labelWithBlanc = addBlanc(fd.getLabel(),fd.getLength());
			YR00 = YR00.concat(labelWithBlanc);
		}			
		YR00 = addBlanc(YR00,4000);
		return YR00;
	}
	

	private static String formatEndOfMessage(String posCur, String nbrLigYO00, String nbLig, String nbCol) {
		// 18 characters before padding: "1E", two blanks, cursor (5), field count (3), "1", rows
		// (2), columns (3). Cursor "05012", 7 fields and 24x80 give "1E  05012007124080".
		String endMess = "1".concat("E").concat("  ").concat(posCur).concat(nbrLigYO00).concat("1").concat(nbLig).concat(nbCol);
		endMess = addBlanc(endMess,117);
		return endMess;
	}
	
	/**
	 * Appends blanks until finalLength is reached and never truncates. An empty string becomes all
	 * blanks.
	 */
	private static String addBlanc(String initialZone, int finalLength) {
		String finalZone = initialZone;
		int newLengthfinalZone = initialZone.length();
		while(newLengthfinalZone < finalLength){
			finalZone=finalZone.concat(" ");
			newLengthfinalZone=finalZone.length();
		}
		return finalZone;
	}
	
	
/**
 *translate data 
 */
	private static String valueForNature(IScreenEmulatorField.Nature nat) {
		// String.valueOf gives the enum name, or "null" for null. A name not matched passes
		// through unchanged and makes the record longer than one character.
		String nature = String.valueOf(nat);		
		if (nature.equals("PROTECTEDNOTRECEIVED")) { 
			nature = "L";
		} else if (nature.equals("PROTECTEDRECEIVED")) { 
			nature = "F";
		} else if (nature.equals("VARIABLE")) { 
			nature = "V";
		}
		return nature;	
	}	
	
	/**
	 * Same pass-through rule as valueForNature for names that are not matched.
	 */
	private static String valueForIntensity(IScreenEmulatorField.Intensity i) {
		String intensity = String.valueOf(i);		

		if (intensity.equals("BRIGHT")) { 
			intensity = "B";
		} else if (intensity.equals("DARK")) { 
			intensity = "D";
		}  else if (intensity.equals("NORMAL")) { 
			intensity = "N";
		}
		return intensity;	
	}
	
	/**
	 * Same pass-through rule for names that are not matched.
	 */
	private static String valueForPresentation(IScreenEmulatorField.Presentation p) {
		String presentation = String.valueOf(p);		

		if (presentation.equals("BLINKING")) { 
			presentation = "B";
		} else if (presentation.equals("REVERSEVIDEO")) { 
			presentation = "R";
		}  else if (presentation.equals("UNDERLINED")) { 
			presentation = "U";
		}  else if (presentation.equals("NORMAL")) { 
			presentation = "N";
		}
		return presentation;	
	}	
	
	/**
	 * Same pass-through rule for names that are not matched.
	 */
	private static String valueForColor(IScreenEmulatorField.Color c) {
		String color = String.valueOf(c);		

		if (color.equals("RED")) { 
			color = "R";
		} else if (color.equals("PINK")) { 
			color = "P";
		}  else if (color.equals("YELLOW")) { 
			color = "Y";
		}  else if (color.equals("GREEN")) { 
			color = "G";
		}  else if (color.equals("TURQUOISE")) { 
			color = "T";
		}  else if (color.equals("BLUE")) { 
			color = "B";
		}  else if (color.equals("WHITE")) { 
			color = "W";
		}  else if (color.equals("NORMAL")) { 
			color = "N";
		}
		return color;	
	}
/*
 *Start simul process
 */
	public void open() {
		// Outside a running workbench nothing starts here, and the first emulate starts Simul
		// instead.
		if (PlatformUI.isWorkbenchRunning()) {
			SimulWin32Process.getInstance().start();
		}
	}
/*
 *Close socket and simul process
 */

	public void close() {
		// The socket is closed before the process is stopped. The reset flag makes a later emulate
		// launch again.
		CloseAll();
		SimulWin32Process.getInstance().stop();
	}
/*
 * is OS supported
 */
	/**
	 * {@inheritDoc}
	 */
	public boolean isOsSupported() {
		// Needs both the platform check and the system property enableZar980 equal to "true". Any
		// other value, or no value, disables it.
		if (PdpConstants.IS_SUPPORTED_OS && "true".equals(System.getProperty("enableZar980"))) {
			return true;
		}
		return false;
	}

	
	
}
