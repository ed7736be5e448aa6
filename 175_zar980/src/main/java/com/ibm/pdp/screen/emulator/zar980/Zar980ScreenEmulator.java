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
 * 
 * This class declares the zar980 screen emulator. It sends the screen description to a local
 * simulator process through a socket.
 *
 */
public class Zar980ScreenEmulator implements IScreenEmulator
{
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2013, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private IWorkbenchWindow         window                  = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getActiveWorkbenchWindow() : null;
    private static ScreenEmulatorManager screenEmulatorManager = ScreenEmulatorManager.getInstance();

    private static boolean           NeedToCreateEmulator    = true;	
    
    private static long				 TIME_TO_WAIT			 = 2 * 1000;
    
    /* -----------------------------
     *  Simulation of zar980 Server
     * ----------------------------- */
    private static Socket            Sock                    = null;
    private static SimulWin32Process SimulInstance			 = SimulWin32Process.getInstance();
    private static String            ReadHost                = "127.0.0.1";
    public static String             WritePort               = "8888";

    
    static {
        // The system property overrides the default port 8888. The value is parsed only when
        // connecting, so a non-numeric value fails there, and sendMessage then returns false.
        if (System.getProperty("zar980WritePort") != null) {
            WritePort = System.getProperty("zar980WritePort");
        }
    }
    

    /**
     * Method called each time there is a screen to display
     * @param fields
     * @param cursorField
     * @param rows
     * @param columns
     * @param screen
     */
    public void emulate (List<IScreenEmulatorField> fields, IScreenEmulatorField cursorField, int rows, int columns, String screen)
    {
        // Defaults to no color handling.
        emulate(fields, cursorField, rows, columns, false, screen);
    }

    public void emulate(List<IScreenEmulatorField> fields, IScreenEmulatorField cursorField, int rows, int columns, boolean handleColors, String screen) {
		// Defaults to validating the screen before it is sent.
		emulate(fields, cursorField, rows, columns, handleColors, true, screen);
    }

    public void emulate(List<IScreenEmulatorField> fields, IScreenEmulatorField cursorField, int rows, int columns, boolean handleColors, boolean validate, String screen) {
    	if (validate) {ScreenValidationDialog.validate(fields, cursorField, rows, columns);}
        String nbLig = Zar980ScreenEmulator.pad(Integer.toString(rows), 2);
        String nbCol = Zar980ScreenEmulator.pad(Integer.toString(columns), 3);
        // build a mess for the simulator from the fields (XDFIELDs),cursur and the target interface.
        String toSend = BuildMessage(fields, cursorField, nbLig, nbCol);
        // The send goes through a fresh instance whose window is the active workbench window at
        // construction time. It is null when the workbench is not running. The socket and flags
        // are static and shared by all instances.
        Zar980ScreenEmulator emulator = new Zar980ScreenEmulator();
        emulator.emulate(toSend, rows, columns);
    }

    /**
     * Left-pads with zeros but never truncates: 24 rows with size 2 gives "24", 80 columns with
     * size 3 gives "080".
     */
    private static String pad(String value, int maxSize) {
        final int length = value.length();
        String result = value;
        for (int i = 0; i < maxSize - length; i++) {
            result = '0' + result;
        }
        return result;
    }

    public boolean isDefault() {
        return true;
    }

    public void close() {
        // stop the simulator.
        CloseAll();
        SimulWin32Process.getInstance().stop();    
    }
    
	/**
	 * Close the socket to the simulator and mark the emulator to be recreated
	 */
    public static void CloseAll()
    {
        if (Sock != null)
        {
            try
            {
                // Close errors are ignored; the socket is discarded either way.
                Sock.close();
            }
            catch (IOException Ex)
            {
            }
            Sock = null;
        }
        // Forces the next emulate to relaunch the simulator check and reconnect the listener
        // instead of refreshing it.
        NeedToCreateEmulator = true;
    }

    
    /**
     * Returns the current Socket, if there is no current, creates it
     * @return Socket
     * @throws ConnectException
     * @throws IOException
     * @throws UnknownHostException
     */
    private static Socket getSocket() throws ConnectException, IOException, UnknownHostException {
    	if (Sock== null) {
            // Created lazily and reused for every later message until an error or CloseAll clears
            // it.
            Sock = new Socket(InetAddress.getByName(ReadHost), Integer.parseInt(WritePort));
        }
    	return Sock;
    }
    
	/**
	 * Close the current socket and launch the simulation for zar980 if needed
	 */
    private static void createSocketAndLaunchSimul() {
          // Also runs when the simulator process has stopped, even though the flag says the
          // emulator exists. The socket is dropped so the next send connects to the new process.
          if ( (NeedToCreateEmulator) || (! SimulInstance.isRunning()) ) {
        	if (!SimulInstance.isRunning()) {
                SimulInstance.stop();    
        	}
        	if (Sock != null) {
                try {
                	Sock.close();
                }
                catch (IOException Ex) {
                }
                Sock = null;
            }
            // Launch the simulator
        	if (!SimulInstance.isRunning()) {
	            SimulInstance.start();
        	}
            NeedToCreateEmulator = false;
          }
    }

    /**
     * Launch the emulator if needed or refresh the evnetual current one
     * @param window
     * @param act
     */
    private static void launchEmulatorIfNeeded(IWorkbenchWindow window, Zar980ScreenEmulator act) {
        // The flag is read before createSocketAndLaunchSimul clears it, so the listener is
        // connected on the first send after a reset and only refreshed on later sends.
        boolean emulatorNotCreated = NeedToCreateEmulator;
        createSocketAndLaunchSimul();
        if (emulatorNotCreated) {
        	emulatorNotCreated = false;
        	if (screenEmulatorManager.getScreenEmulatorClient() != null) {
        		// open thread pool for listening new screen emulation
        		screenEmulatorManager.getScreenEmulatorClient().connect(Integer.parseInt(ScreenEmulator3270Listener.getReadPort()));
        	}
        } else {
        	// refresh thread pool for listening new screen emulation
        	if (screenEmulatorManager.getScreenEmulatorClient() != null) {
        		screenEmulatorManager.getScreenEmulatorClient().refresh(Integer.parseInt(ScreenEmulator3270Listener.getReadPort()));
        	}
        }
    }
    
    /**
     * send the message to the simulator
     * @param toSend
     * @param rows
     * @param columns
     */
    private void emulate(String toSend, int rows, int columns)
    {
        // Launch the simulator if needed and create thread pool for listening new screen emulation
        launchEmulatorIfNeeded(window, this);

        // Launch the message to the simulator
        try
        {
            // sendMessage reports failure by returning false; only exceptions it lets through
            // reach the handler below.
            sendMessage(toSend, toSend.length(), true);
        }
        catch (Exception e)
        {
            // if some error occur during the sending 
            CloseAll();
            MessageDialog.openError(window != null ? window.getShell() : null, Messages.SimulationErrorTitle, Messages.SimulationError);            
            e.printStackTrace(System.err);
        }
    }

    /**
     * Method sending the message to a SOCKET
     * @param toSend
     * @param toSendlength
     * @param firstTry
     * @return true if the message was written
     */
    private boolean sendMessage(String toSend, int toSendlength, boolean firstTry) 
    {
		OutputStream outPut = null;
		try {
			outPut = getSocket().getOutputStream();
		} catch (ConnectException e){
			if (firstTry == false) {
				return false;				
			}
			// Cause : Connection refused : connect.
            Sock = null;
           	try {
				Thread.sleep(TIME_TO_WAIT);
			} catch (InterruptedException e1) {
				// ignored 
			}
			if (sendMessage(toSend, toSendlength, false) == false) {
				CloseAll();
	            MessageDialog.openError(window != null ? window.getShell() : null, Messages.ConnectionErrorTitle, Messages.ConnectionErrorText);
	            return false;
			}
			return true;
		} catch (SocketException e) {
			Sock = null;
			if (firstTry == false) {
				return false;
			}
			if (sendMessage(toSend, toSendlength, false) == false) {
				return false;
			}
			return true;
		} catch (Exception e){
			e.printStackTrace();
			return false;
		}
			
		try {
            byte[] bytes = toSend.substring(0, toSendlength).getBytes();
            outPut.write(bytes,0,bytes.length);
        } catch (IOException e) {
        	throw new RuntimeException(e);
        }
		return true;
    }

    /**
     * build the message for the simulator
     * @param fields
     * @param cursorField
     * @param nbLig
     * @param nbCol
     * @return
     */
    public static String BuildMessage(List<IScreenEmulatorField> fields, IScreenEmulatorField cursorField, String nbLig, String nbCol)
    {
                
        PTTraceManager traceManager = PTTraceManager.getInstance();
        // generation of YO00
        String YO00 = formatYO00(fields, cursorField);        
        // generation of YR00
        String YR00 = formatYR00(fields);        
        
        // Default cursor position (line 01, column 001), used when there are no fields or no
        // cursor field.
        String posCur = "01001";
        // je récupère les infos sur le field où doit se trouver le curseur 
        if (fields.size()>0 && cursorField !=null)
        {
        	// récup de la ligne
        	String linePosValue = String.valueOf(cursorField.getLine()); //<10
        	linePosValue = "00" + linePosValue;
        	// Keeps the last two digits: line 5 gives "05", but line 123 would give "23".
        	linePosValue = linePosValue.substring(linePosValue.length()-2);
        	
        	// récup de la colonne
        	String colPosValue = String.valueOf(cursorField.getColumn());
        	colPosValue = "000" + colPosValue;
        	colPosValue = colPosValue.substring(colPosValue.length()-3);
        	
        	posCur = linePosValue.concat(colPosValue);
        }
        // génération du end de message contenant notamment les infos de position du curseur
        String nbrLignesYO00 = String.valueOf(fields.size());
        nbrLignesYO00 = "000" + nbrLignesYO00; 
        // A count above 999 keeps only its last three digits.
        nbrLignesYO00 = nbrLignesYO00.substring(nbrLignesYO00.length() - 3);  //if 12, keep 012
        String endMessage = formatEndOfMessage(posCur, nbrLignesYO00, nbLig, nbCol);
        // generation du message
        String mess = YR00.concat(YO00).concat(endMessage);
        
        traceManager.trace(Zar980ScreenEmulator.class, "com.ibm.pdp.pac", 1, "LG YR00 + LG YO00 +LG end :" + YR00.length() + " " + YO00.length() + " " + endMessage.length());
        traceManager.trace(Zar980ScreenEmulator.class, "com.ibm.pdp.pac", 1, "YR00:"+ YR00);
        traceManager.trace(Zar980ScreenEmulator.class, "com.ibm.pdp.pac", 1, "YO00:" + YO00);
        traceManager.trace(Zar980ScreenEmulator.class, "com.ibm.pdp.pac", 1, "endMessage:" + endMessage);
        return mess;
    }

    
    
    /**
     * 
     * @param fields
     * @param cursorField
     * @return
     */
    private static String formatYO00(List<IScreenEmulatorField> fields, IScreenEmulatorField cursorField) {
        String YO00 = "";
        String lineS, columnS, lengthS, natureS, intensityS, presentationS, colorsS;
        Iterator<IScreenEmulatorField> iteratorField = fields.iterator();
        IScreenEmulatorField fd;
        while (iteratorField.hasNext()) {
            // cast de l'itérator
            fd=iteratorField.next();
            
           	String linePosValue = String.valueOf(fd.getLine()); //<10
        	linePosValue = "00" + linePosValue;
        	lineS = linePosValue.substring(linePosValue.length()-2);
        	
        	String colPosValue = String.valueOf(fd.getColumn());
        	colPosValue = "000" + colPosValue;
        	columnS = colPosValue.substring(colPosValue.length()-3);
        	
            String lengthPosValue = String.valueOf(fd.getLength());
        	lengthPosValue = "000" + lengthPosValue;  
        	lengthS = lengthPosValue.substring(lengthPosValue.length()-3);
        	
            natureS = valueForNature(fd.getNature());
            intensityS = valueForIntensity(fd.getIntensity());
            presentationS = valueForPresentation(fd.getPresention());
            colorsS = valueForColor(fd.getColor());
            // With known enum values each entry is 12 characters: line (2) + column (3) + length
            // (3) + one letter each for nature, intensity, presentation and color. For example,
            // line 5, column 12, length 8 gives "05012008".
            YO00 = YO00.concat(lineS).concat(columnS).concat(lengthS).concat(natureS).concat(intensityS).concat(presentationS).concat(colorsS);

        }
        // ajout des " " pour obtenir une longueur de Yo00 de 6000
        YO00 = addBlanc(YO00, 6000);
        return YO00;
    }


    /**
     * 
     * @param fields
     * @return
     */
    private static String formatYR00(List<IScreenEmulatorField> fields)
    {
        String YR00 = "";
        // génération de YRO0 -> suite des label de fields 
        Iterator<IScreenEmulatorField> iteratorField = fields.iterator();
        IScreenEmulatorField fd;
        while (iteratorField.hasNext())
        {
            fd =iteratorField.next();

            // try with the label
            String labelWithBlanc = addBlanc(fd.getLabel(), fd.getLength());
            // Each label is padded to its field length but not cut, so a label longer than its
            // field pushes the following labels out of position.
            YR00 = YR00.concat(labelWithBlanc);
        }
        // ajout des " " pour obtenir une longueur de YR00 de 4000
        YR00 = addBlanc(YR00, 4000);
        return YR00;
    }


    /**
     * 
     * @param posCur
     * @param nbrLigYO00
     * @param nbLig
     * @param nbCol
     * @return
     */
    private static String formatEndOfMessage(String posCur, String nbrLigYO00, String nbLig, String nbCol) {
        // Fixed layout: "1E  " (4) + cursor position (5) + field count (3) + "1" + rows (2) +
        // columns (3) = 18 characters, padded to 117. With no zone overflowing, the whole message
        // is 4000 + 6000 + 117 = 10117 characters.
        String endMess = "1".concat("E").concat("  ").concat(posCur).concat(nbrLigYO00).concat("1").concat(nbLig).concat(nbCol);
        endMess = addBlanc(endMess, 117);
        return endMess;    
    }

    /**
     * 
     * @param ZonePartielle
     * @param longueurZoneFinale
     */
    private static String addBlanc(String ZonePartielle, int longueurZoneFinale) {
        // Only pads on the right and never truncates, so input already longer than the target
        // length comes back unchanged and shifts every later zone of the message.
        String ZoneFinale = ZonePartielle;
        int longueur = ZonePartielle.length();
        // ajout des blancs pour avoir la longueur exacte de la zone finale
        while (longueur < longueurZoneFinale) { 
                ZoneFinale = ZoneFinale.concat(" ");
                longueur = ZoneFinale.length();
        }
        return ZoneFinale;
    }

    
    /**
     * method to get the good value for the nature of the field (nature is an enum type)
     * @param n
     * @return
     */
    private static String valueForNature (IScreenEmulatorField.Nature n)
    {
        // Names not listed, and null (which gives "null"), pass through unchanged and widen the
        // fixed-width YO00 entry. The same holds for the other valueFor methods.
        String nature = String.valueOf(n);
        if (nature.equals("PROTECTEDNOTRECEIVED")) { nature = "L";}
        else if (nature.equals("PROTECTEDRECEIVED"))    {nature = "F";}
        else if (nature.equals("VARIABLE")){nature = "V";}
        return nature;
    }

    
    /**
     * method to get the good value for the Intensity of the field (intensity is an enum type)
     * @param i
     * @return
     */
    private static String valueForIntensity (IScreenEmulatorField.Intensity i)
    {
        String intensity = String.valueOf(i);
        if (intensity.equals("BRIGHT")){intensity = "B";}
        else if (intensity.equals("DARK")){intensity = "D";}
        else if (intensity.equals("NORMAL")){intensity = "N";}
        return intensity;
    }

    
    /**
     * method to get the good value for the presentation of the field (presentation is an enum type)
     * @param p
     * @return
     */
    private static String valueForPresentation (IScreenEmulatorField.Presentation p)
    {
        String presentation = String.valueOf(p);
        if (presentation.equals("BLINKING")){presentation = "B";}
        else if (presentation.equals("REVERSEVIDEO")){presentation = "R";}
        else if (presentation.equals("UNDERLINED")){presentation = "U";}
        else if (presentation.equals("NORMAL")){presentation = "N";}        
        return presentation;
    }
    
    
    /**
     * method to get the good value for the color of the field (color is an enum type)
     * @param c
     * @return
     */
    private static String valueForColor (IScreenEmulatorField.Color c)
    {
        String color = String.valueOf(c);
        if (color.equals("RED")){ color = "R";}
        else if (color.equals("PINK")){color = "P";}
        else if (color.equals("YELLOW")){color = "Y";}
        else if (color.equals("GREEN")){color = "G";}
        else if (color.equals("TURQUOISE")){color = "T";}
        else if (color.equals("BLUE")){color = "B";}
        else if (color.equals("WHITE")) {color = "W";}
        else if (color.equals("NORMAL")){color = "N";}        
        return color;
    }

    public void open() {
        // The simulator is started only inside a running workbench.
        if (PlatformUI.isWorkbenchRunning()) {
            SimulWin32Process.getInstance().start();
        }
    }

    public boolean isOsSupported()
    {
    	// Both conditions are needed: a supported OS and the system property enableZar980 set to
    	// exactly "true".
    	if(PdpConstants.IS_SUPPORTED_OS &&
    			"true".equals(System.getProperty("enableZar980"))) {
    		return true;
    	}
    	return false;
    }
}
