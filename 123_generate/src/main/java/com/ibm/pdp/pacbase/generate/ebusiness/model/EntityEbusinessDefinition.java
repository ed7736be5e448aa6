/*
 * Wraps one model entity and answers generation questions about it by checking at run time whether
 * it is a communication monitor, folder, folder view or server, and casting to read that type's
 * property. When the entity is not a type a getter handles, the getter returns its default
 * instead: "" for most strings, "N" for COBOL and map types, and null for lists and libraries. The
 * COBOL type, map type and transaction code getters take optional dialog-level objects and use
 * them only when the entity's own value is empty or reads "None". getTransactionCode also stores
 * the folder's error server, which getErrorServer later returns.
 */
package com.ibm.pdp.pacbase.generate.ebusiness.model;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCommunicationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacServer;

import java.util.List;

public class EntityEbusinessDefinition {
	
	public static final String copyright = "Licensed Materials - Property of Example Software\n5725-H03\n(C) Copyright Example Software 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; 

	private RadicalEntity radicalEntity;
	
	/**
	 * Set only when getTransactionCode runs on a folder, so getErrorServer returns null until then
	 * and for every other entity type.
	 */
	private PacServer errorServer;

	/**
	 * Fixed at construction; getG1 reads it to give folders "W" instead of "M".
	 */
	private Boolean generationProxy = false;
	
	
	
	public EntityEbusinessDefinition(RadicalEntity re, boolean generationProxy) {
		
		this.radicalEntity = re;
		this.generationProxy = generationProxy;
	}
		
	
	
	public String getName() {
		String name ="";
		if (radicalEntity instanceof PacCommunicationMonitor) {
			name =((PacCommunicationMonitor)radicalEntity).getName();
		} else if (radicalEntity instanceof PacFolder) {
			name =((PacFolder)radicalEntity).getName();
		} else if (radicalEntity instanceof PacFolderView) {
			name =((PacFolderView)radicalEntity).getName();
		} else if (radicalEntity instanceof PacServer) {
			name =((PacServer)radicalEntity).getName();
		} 
		return name;
	}
	
	/**
	 * Folder views have no separate external name here, so their plain name is returned; servers
	 * use their server external name.
	 */
	public String getExternalName() {
		String extName ="";
		if (radicalEntity instanceof PacCommunicationMonitor) {
			extName =((PacCommunicationMonitor)radicalEntity).getExternalName();
		} else if (radicalEntity instanceof PacFolder) {
			extName =((PacFolder)radicalEntity).getExternalName();
		} else if (radicalEntity instanceof PacFolderView) {
			extName =((PacFolderView)radicalEntity).getName();
		} else if (radicalEntity instanceof PacServer) {
			extName =((PacServer)radicalEntity).getServerExternalName();
		} 
		return extName;
	}
	
	/**
	 * Servers fall through to the empty label.
	 */
	public String getLabel() {
		String label ="";
		if (radicalEntity instanceof PacCommunicationMonitor) {
			label =((PacCommunicationMonitor)radicalEntity).getLabel();
		} else if (radicalEntity instanceof PacFolder) {
			label =((PacFolder)radicalEntity).getLabel();
		} else if (radicalEntity instanceof PacFolderView) {
			label =((PacFolderView)radicalEntity).getLabel();
		}
		return label;
	}
	
	/**
	 * The numeric size is turned into text; for a size of 4 the result is "4", and non-monitors
	 * give "".
	 */
	public String getMessageSize() {
		String mesSize ="";
		if (radicalEntity instanceof PacCommunicationMonitor) {
			mesSize =String.valueOf(((PacCommunicationMonitor)radicalEntity).getMessageSize());
		} 
		return mesSize;
	}
	
	/**
	 * The entity literal has its first character removed and is then compared with "None". For
	 * monitors the dialog monitor is tried first, and the dialog server only when dcm is null.
	 * Folders fall back to the dialog folder. Any other entity keeps "N".
	 */
	public String getCobolType(PacDialogCommunicationMonitor dcm, PacDialogServer ds, PacDialogFolder df) {
		String cobolType ="N";
		if (radicalEntity instanceof PacCommunicationMonitor) {
			cobolType =((PacCommunicationMonitor)radicalEntity).getCobolType().getLiteral().substring(1); // drop the first character
				if(cobolType.equals("None") && dcm !=null ) {
					cobolType =String.valueOf(dcm.getCobolType()).substring(1); // drop the first character
				} else if(cobolType.equals("None") && ds !=null ) {
					cobolType =String.valueOf(ds.getCobolType()).substring(1);
				}
		} else if (radicalEntity instanceof PacFolder) {
			cobolType =((PacFolder)radicalEntity).getCobolType().getLiteral().substring(1); // drop the first character
				if(cobolType.equals("None") && df !=null ) {
				cobolType =String.valueOf(df.getCobolType()).substring(1);
				}
		}
		return cobolType;
	}
	
	/**
	 * Resolves the map type with the same fallback order as getCobolType: entity literal, then
	 * dialog monitor or dialog server for monitors, then dialog folder for folders.
	 */
	public String getMapType(PacDialogCommunicationMonitor dcm, PacDialogServer ds, PacDialogFolder df) {
		String mapType ="N";
		if (radicalEntity instanceof PacCommunicationMonitor) {
			mapType =((PacCommunicationMonitor)radicalEntity).getMapType().getLiteral().substring(1); // drop the first character
				if(mapType.equals("None") && dcm !=null ) {
					mapType =String.valueOf(dcm.getMapType()).substring(1); // drop the first character
				} else	if(mapType.equals("None") && ds !=null ) {
					mapType =String.valueOf(ds.getMapType()).substring(1);
				}
							
		} else if (radicalEntity instanceof PacFolder) {
			mapType =((PacFolder)radicalEntity).getMapType().getLiteral().substring(1); // drop the first character
				if(mapType.equals("None") && df !=null ) {
					mapType =String.valueOf(df.getMapType()).substring(1);
				}		
		}				
		return mapType;
	}

	/**
	 * Returns "" when the type is the NONE literal; otherwise returns the literal without its
	 * first character.
	 */
	public String getCommunicationType() {
		String comTyp ="";
		if (radicalEntity instanceof PacCommunicationMonitor) {
			if (!((PacCommunicationMonitor)radicalEntity).getCommunicationType().equals(PacCommunicationTypeValues._NONE_LITERAL)){
				comTyp =((PacCommunicationMonitor)radicalEntity).getCommunicationType().getLiteral().substring(1);
			}
		}
		return comTyp;
	}
	
	/**
	 * A value counts as empty when it is blank after trimming. For monitors, dcm is preferred over
	 * ds. For folders, the code is the error server's name rather than a transaction code, and the
	 * dialog folder's error server name replaces a blank one.
	 */
	public String getTransactionCode(PacDialogCommunicationMonitor dcm, PacDialogServer ds, PacDialogFolder df) {
		String transCode ="";
		if (radicalEntity instanceof PacCommunicationMonitor) {
			transCode = ((PacCommunicationMonitor)radicalEntity).getTransactionCode();	 // case of PacEntity
			if (transCode.trim().length()<1 && dcm !=null ){
				transCode = dcm.getTransactionCode(); // case of PacDialogEntity	
			} else  if (transCode.trim().length()<1 && ds !=null ){
				transCode = ds.getTransactionCode();
			}
		} else if (radicalEntity instanceof PacFolder) {
			// Stored as a side effect so that later calls to getErrorServer see the same server.
			errorServer = ((PacFolder)radicalEntity).getErrorServer();
			if (errorServer != null) {
				transCode = ((PacFolder)radicalEntity).getErrorServer().getName(); // case of PacEntity
					if (transCode.trim().length()<1 && df !=null ){
						transCode = df.getErrorServer().getName(); // case of PacDialogEntity
						}
			}	
		}
		return transCode;
	}
	
	/**
	 * Servers and unrecognised entities get "".
	 */
	public String getTecr() {
		String tecr ="";	
		if (radicalEntity instanceof PacCommunicationMonitor) {
			tecr ="FM";
		} else if (radicalEntity instanceof PacFolder) {
			tecr ="F";
		} else if (radicalEntity instanceof PacFolderView) {
			tecr ="FV";
		}	
		return tecr;
	}
	
	/**
	 * Monitors and folder views always get "W". Folders get "M", or "W" under proxy generation.
	 * Servers get "M", or "W" when their dialog type is the IT literal.
	 */
	public String getG1() {
		String g1 ="";
		if (radicalEntity instanceof PacCommunicationMonitor) {
			g1 ="W";
		} else if(radicalEntity instanceof PacFolder) {
			g1 ="M";
			if (generationProxy) {
				g1 ="W";
			}
		} else if(radicalEntity instanceof PacServer) {		
			g1 ="M";
			if(((PacServer)radicalEntity).getDialogType().equals(PacDialogServerTypeValues._IT_LITERAL)) {		
				g1 ="W";
			}
		} else if(radicalEntity instanceof PacFolderView) {
			g1 ="W";
		}		
		return g1;
	}
	
	/**
	 * Only monitors and folders carry GO lines; every other type yields null, so callers must
	 * check before iterating.
	 */
	public List<PacGLine> getGOLines() {
		List<PacGLine> pacGolinesList = null;
		if(radicalEntity instanceof PacCommunicationMonitor) {
			pacGolinesList = ((PacCommunicationMonitor)radicalEntity).getGOLines(); // case of PacEntity
		} else if(radicalEntity instanceof PacFolder) {
			pacGolinesList = ((PacFolder)radicalEntity).getGOLines(); // case of PacEntity
		}
		return pacGolinesList;
	}
	
	public PacServer getErrorServer() {
		return this.errorServer;
	}
	
	/**
	 * Covers all four handled entity types; null means the entity was none of them.
	 */
	public PacLibrary getGenerationParameter() {
		PacLibrary li =null;
		if (radicalEntity instanceof PacCommunicationMonitor) {
			li =((PacCommunicationMonitor)radicalEntity).getGenerationParameter();
		} else if (radicalEntity instanceof PacFolder) {
			li =((PacFolder)radicalEntity).getGenerationParameter();
		} else if (radicalEntity instanceof PacServer) {
			li =((PacServer)radicalEntity).getGenerationParameter();
		} else if(radicalEntity instanceof PacFolderView) {
			li =((PacFolderView)radicalEntity).getGenerationParameter();
		}
		return li;
	}
	
	/**
	 * Only folder views have a class prefix; all others give "".
	 */
	public String getPrefClass() {
		String prefClass ="";
		if(radicalEntity instanceof PacFolderView) {
			prefClass = ((PacFolderView)radicalEntity).getPrefixClass();
		}
		return prefClass;
	}
	
	public RadicalEntity getRadicalEntity() {
		return this.radicalEntity;
	}

}
