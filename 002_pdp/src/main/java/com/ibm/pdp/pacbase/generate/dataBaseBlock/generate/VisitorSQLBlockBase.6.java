package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationSqlRecordType;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;
import com.ibm.pdp.sql.writeGeneration.WriteGeneration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class VisitorSQLBlockBase {
	WriteGeneration wg = new WriteGeneration();
	
	String blockBaseType = null;
	boolean comma = true;
	boolean commit = false;
	String option = null;
	String nomEspace = null;
	String nomTable = null;
	String destForIndex = null;
	String commandGenerationType = null;
	private String nameOfProject;
	
	char variant = ' ';
	int interimLenght = 0;
	HashMap<String, String> hmSegmentTable = new HashMap<String, String>();
	HashMap<String, String> hmDRgc = new HashMap<String, String>();
	HashMap<String, ArrayList<String>> hmDRgg = new HashMap<String, ArrayList<String>>();
	ArrayList<String> deSuppressByGG = new ArrayList<String>();
	ArrayList<String> newOrderForKLineForQC = new ArrayList<String>();
	HashMap<String, ArrayList<String>> hmFormatLenght = new HashMap<String, ArrayList<String>>();
	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitor = null;
	ArrayList<Integer> memoNumberLineFrom = new ArrayList<Integer>();
	
	/**
	 * case PdM : PacDRTLine
	 */
	private void casePacDRTLine(PacDRLine aPacDRLine) {
		// Reset for each DR line so GG data from a previous table is not reused.
		hmFormatLenght = new HashMap<String, ArrayList<String>>();
		hmDRgg = new HashMap<String, ArrayList<String>>();
		deSuppressByGG = new ArrayList<String>();
		
		nomTable = transformExternalName(aPacDRLine, false);
		
		int numberClause = 1; //correspond au numero de clause
		setNumberLine(numberClause);
		
		if (blockBaseType.equals("QT")) {
			destForIndex = findDestForIndex(aPacDRLine);
		}
		
		// The first DR line of a segment sets its table name. Later DR lines of the same segment
		// keep it.
		if(hmSegmentTable.get(aPacDRLine.getSegment().getName()) == null){ //gestion multi DRLine par Segment 
			hmSegmentTable.put(aPacDRLine.getSegment().getName(), nomTable);
		}
		
		//Populate deSuppressByGG & hmDRgg :
		computeHmDRggAndDeSuppressByGG(aPacDRLine, 200, 400);
				
		//Process "V" options lines :
		TreeMap<Integer, ArrayList<String>> tmDRP =	treeWithVirtForDRLine(PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType, "T"), blockBaseType, "T");
		
		//Generation of the GG specifics PLs :
		Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();
		// Reset before the GG lines so line numbers recorded for an earlier table do not block
		// punctuation at 112.
		memoNumberLineFrom = new ArrayList<Integer>(5); //Memorise ligne number generation for avoid overload generation
		
		specificGGLines(ggDrLinesIterator, tmDRP, null);
		
		// The create path runs for option C1 or command type C. The drop path at 331 covers type D
		// otherwise.
		if(getOption().equals("C1") || commandGenerationType.equals("C")){

			//Ponctuation
			if(blockBaseType.equals("QC") || blockBaseType.equals("QR")){
				wg.writePonctuation(";");
				if(blockBaseType.equals("QC")){
					wg.writeExecute();
				}
			}
			
			//Create Table
			
			//iterator on lines 
			Iterator<Integer> keys = tmDRP.keySet().iterator();
			boolean addPonctuation = false;
			
			while( keys.hasNext() ){
				int keyLine = keys.next();
				// Create-table phase. QR takes keys up to 250. Other types take keys up to 200, or
				// below 400 when key 200 exists.
				if((blockBaseType.equals("QR") && keyLine <= 250) || 
				(!blockBaseType.equals("QR") && ((keyLine <= 200) || (tmDRP.containsKey(200) && keyLine < 400)))){
					ArrayList<String> al = tmDRP.get(keyLine);
					// Index 0 of each list is a marker and the text lines start at index 1. A
					// non-blank marker makes keys 150 and 200 write the table header parts instead
					// of the text.
					for( int i = 1; i<al.size(); i++ ){
						if(al.get(0).trim().length()>0){         
							addPonctuation = false;
							/* Line 150 : expends v (Table name)*/
							if(keyLine == 150){
								wg.writeTableLineBegin(nomTable, blockBaseType.equals("QC") );
							}
							
							/* Line 200 : CCSID / existence*/
							if(keyLine == 200){
								wg.writeTableLineMiddle(getCobloc(), nomEspace, blockBaseType);
							}
						 }else{
							// Punctuation goes before a text line only if its key is not yet in
							// memoNumberLineFrom. The line must also either follow a line below
							// key 200 and hold no ';', or not start with a space or '-'.
							if(al.get(i).trim().length()>0 &&
									memoNumberLineFrom.indexOf(keyLine) == -1 && //ligne pas encore generee
									((addPonctuation && al.get(i).trim().indexOf(";")==-1) || !( (al.get(i).charAt(0)==' ') || (al.get(i).charAt(0)=='-') ))){
								wg.writePonctuation(getPonctuation());
							}
							writeGG(al.get(i), false, false);
							if(keyLine < 200){
								addPonctuation =true;
							}
						 }
					}
				}
			}
		
			// When a key-200 line exists, the V lines supply the column part, so the segment's
			// elements are not listed.
			if(!tmDRP.containsKey(200)){
				//appel un visiteur de composition
				scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());
				scvisitor.setNameOfProject(nameOfProject);
				scvisitor.setVariant(variant);
				scvisitor.setOption(option);
				scvisitor.doSwitch(aPacDRLine.getSegment());
				
				boolean isFirst = true;
				boolean openParenthese = true;
				String format = "";
				String lenght = "";
				String commentaire = "";
				String name = "";
				String initialName = "";
				String internalFormat = "";
				
				ArrayList<String> alDoubleDE = new ArrayList<String>(2);
				String lastDEAlpha = null;
				//Préparation de l'insertion des parentheses :
				//Avant de boucler sur la liste des Elements, on boucle sur la liste afin d'identifier les DE en doublon et le dernier DE alpha
				for(int i = 0; i<scvisitor.getLalList().size(); i++){
					PacbaseLalDescription pld = (PacbaseLalDescription) scvisitor.getLalList().get(i);
					
					//Pour une double déclaration de DE, on ne regénère pas le 2
					if( (pld.getChildren().size() <= 0) && getGenerationOK(pld, PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType())) ){
						if(initialName.equals(pld.getName()) && (!initialName.equals("FILLER")) 
								&& scvisitor.getDbes().get(initialName) == null){
							alDoubleDE.add(pld.getName());
						} 
						initialName = pld.getName();
					}
					
					name = getName(pld.getName().trim(), option);
					if(UCharacter.isLetter(name.charAt(0))){
						lastDEAlpha = name;
						// When the last list element starts with a letter, no in-loop write closes
						// the parenthesis. The write after the loop closes it instead.
						if(i == scvisitor.getLalList().size()-1){
							lastDEAlpha = null;
						}
					}
					
				}
				
				
				// Each kept element is written on the next kept iteration, using the name, format,
				// length and comment saved at the end of the previous one. The final element is
				// therefore written after the loop, at 263.
				for(int i = 0; i<scvisitor.getLalList().size(); i++){
					PacbaseLalDescription pld = (PacbaseLalDescription) scvisitor.getLalList().get(i);
					//SortKey
					String sortKey = (String) scvisitor.getSortKeys().get(pld.getName());
					if(sortKey == null){
						sortKey = "";
					}
					
					//Presence
					String presence = (String) scvisitor.getPresences().get(pld.getName());
					
					//Name 
					StringBuilder sb = new StringBuilder(6);
			    	sb.append(pld.getName());
			    	// Padded to six characters, the key form also used by initialName for hmDRgg.
			    	for (int j = sb.toString().length(); j < 6; j++) {
						sb.append(" ");
					}
			    	
			  		// Skips groups, DEP-typed elements with no format, children of a getMajTableR
			  		// parent, and FILLER. Also skips elements that are neither eligible for this
			  		// record type nor have GG lines.
			  		if(pld.getChildren().size() > 0 || 
			  				(scvisitor.getDEPTypes().indexOf(pld.getName()) != -1 && pld.getInputFormat().trim().length()<=0
			  				&& pld.getOutputFormat().trim().length()<=0 && pld.getInternalFormat().trim().length()<=0) ||
			  				(pld.getParent() != null && scvisitor.getMajTableR().indexOf(pld.getParent().getName()) != -1) ||
			  				!(getGenerationOK(pld, PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType())) || hmDRgg.containsKey(sb.toString())) ||
			  				("FILLER".equals(name) && "FILLER".equals(pld.getName())) ){
			  			continue;
			  		}
					
					if(!isFirst && name.length()>0 && UCharacter.isLetter(name.trim().charAt(0)) && !(name.substring(0, 1).equals(" ") && !blockBaseType.equals("QR"))){
						// The first repeat of a doubled element is consumed here and not written.
						// openParenthese stays as it was.
						if(alDoubleDE.indexOf(initialName.trim()) != -1){ //DE en doublon : on ne le regénère pas
							alDoubleDE.remove(initialName.trim());
						}else{
							if(!deSuppressByGG.contains(initialName)){
								Boolean closeParenthese = (( lastDEAlpha != null  && lastDEAlpha.equals(name.trim()) )? true : false );
								wg.writeDataElementTable(openParenthese, closeParenthese , name, format, lenght, commentaire, hmDRgg.containsKey(initialName), blockBaseType, internalFormat);
							}
							if(hmDRgg.containsKey(initialName)){
								ArrayList<String> alGG = hmDRgg.get(initialName);
								for(int j=0; j<alGG.size(); j++){
									String gg = alGG.get(j);
									
									//Ponctuation :
									if(!gg.startsWith(" ")){
										wg.writePonctuation(";");
									}
									// A trailing '&' with nothing after it is removed and the
									// comma is dropped. comma is an instance field and nothing in
									// this method sets it back to true, so later GG lines are also
									// written without a comma.
									int index = gg.lastIndexOf("&");
									if(index != -1){
										if(gg.substring(index+1).trim().length() == 0){
											comma = false;
											gg = gg.substring(0,index);
										}
									}
									// For QP, continuation lines (leading space) never get a
									// comma.
									if(blockBaseType.equals("QP") && gg.startsWith(" ")){
										comma = false;
									}
									writeGG(gg, comma, true);
								}
							}
							openParenthese = false;
						}
					}
					
					/* Recup DRGG initial (Context Pacbase) */
					StringBuilder sbin = new StringBuilder(pld.getName().length());
			    	sbin.append(pld.getName());
			    	for (int j = sbin.length(); j < 6; j++) {
						sbin.append(" ");
					}
			    	name = getName(sbin.toString().trim(),option);
			    	
			    	// initialName keeps the padded form for hmDRgg and deSuppressByGG. The
			    	// scvisitor maps are looked up with the trimmed form.
			    	initialName = sbin.toString(); 
			    	
			    	name = getName(initialName.trim(),option);
					
			    	setInterimLenght(pld.getInternalLength());
					internalFormat = pld.getInternalFormat();
					String interimFormat = firstTransfoForFormat(pld.getInternalFormat(), pld.getInternalLength(), PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType()));
			    	
		        	/*Transformation des Pic PACBASE pour SQL*/
					format = getFormat(interimFormat, interimLenght , pld.getUsage(), pld.getTyrub(), sortKey, scvisitor.getSpecialDate().containsKey(initialName.trim()), 
							(Integer) scvisitor.getTSInternalSec().get(initialName.trim()),
							scvisitor.getTSInternalTimezone().indexOf(initialName.trim()) != -1);
					lenght = getLenght(format,interimFormat, interimLenght, pld.getTyrub());
					
					commentaire = getComment(presence, blockBaseType, pld.getInternalFormat(), pld.getUsage());
					ArrayList<String> al = new ArrayList<String>();
					al.add(format);
					al.add(lenght);
					al.add(commentaire);
					// Value list is format, length, comment, keyed by the converted name.
					hmFormatLenght.put(name, al);
					
					isFirst = false;
				}
				
				// Writes the element held back by the loop, with the parenthesis closed.
				if(initialName.trim().length()>0 && UCharacter.isLetter(name.trim().charAt(0)) && name.length()>0 && !(name.substring(0, 1).equals(" "))){ //on ne regénère pas les pseudo j
					if(!deSuppressByGG.contains(initialName)){
						
						// For QC tables listed in newOrderForKLineForQC, the parenthesis is left
						// open here.
						if(blockBaseType.equals("QC") && newOrderForKLineForQC.contains(aPacDRLine.getDataBaseObjectExternalName())){
							wg.writeDataElementTable(openParenthese, false, name, format, lenght, commentaire, hmDRgg.containsKey(initialName), blockBaseType, internalFormat);
						}else{
							wg.writeDataElementTable(openParenthese, true, name, format, lenght, commentaire, hmDRgg.containsKey(initialName), blockBaseType, internalFormat);
						}
					}
					if(hmDRgg.containsKey(initialName)){
						ArrayList<String> alGG = hmDRgg.get(initialName);
						for(int j=0; j<alGG.size(); j++){
							String gg = alGG.get(j);
							
							//Ponctuation :
							if(!gg.startsWith(" ")){
								wg.writePonctuation(";");
							}
							// The last GG line of the final column never gets a comma.
							if(j==alGG.size()-1){
								//pas de virgule sur le dernier 
								writeGG(gg, false, true);
							}else{
							
								int index = gg.lastIndexOf("&");
								if(index != -1){
									if(gg.substring(index+1).trim().length() == 0){
										comma = false;
										gg = gg.substring(0,index);
									}
								}
								writeGG(gg, comma, true);
							}
						}
					}
				}
			}
			
			// Group and constraint lines (keys 400 and up) and the closing punctuation are written
			// only for types other than QC and QR.
			if(!(blockBaseType.equals("QC") || blockBaseType.equals("QR"))){
				//Group & Constraint
				keys = tmDRP.keySet().iterator();
				while( keys.hasNext() ){
					int keyLine = keys.next();
					if((blockBaseType.equals("QR") && keyLine >= 450) || 
					(!blockBaseType.equals("QR") && (keyLine >= 400) )){
					
						ArrayList<String> al = tmDRP.get(keyLine);
						for( int i = 1; i<al.size(); i++ ){
							if(al.get(0).trim().length()>0){         
								if(nomEspace != null){
									wg.writeTableLineMiddle(getCobloc().trim(), nomEspace, blockBaseType);
								}else if(blockBaseType.equals("Q2")){
									wg.writeTableLineMiddleForQ2(getCobloc().trim());
								}
							 }else{
								String gg = al.get(i);
								// Only the first text line of a key gets leading punctuation, and
								// only if it does not start with a space.
								if(i==1 && !gg.startsWith(" ") && gg.trim().length()>0){
									wg.writePonctuation(getPonctuation());
								}
								writeGG(gg, false, false); 
							 }
						}
					}
				}
				
				wg.writePonctuation(getPonctuation());
			}
		}
		
		// For QC and QR, ';' precedes the drop, plus an execute for QC. Other types get
		// punctuation after it.
		if(!getOption().equals("C1") && commandGenerationType.equals("D")){
			//Drop Table
			if(blockBaseType.equals("QC") || blockBaseType.equals("QR")){
				wg.writePonctuation(";");
				if(blockBaseType.equals("QC")){
					wg.writeExecute();
				}
			}
			wg.writeDeleteTableLine(nomTable, blockBaseType.equals("QC"));
			if(!(blockBaseType.equals("QC") || blockBaseType.equals("QR"))){
				wg.writePonctuation(getPonctuation());
			}
			if(commit){
				wg.writeCommitWork(blockBaseType.equals("QC"));
			}
		}
	}
	
	
	private StringBuilder transformGCLines(PacDRLine aPacDRLine){
		StringBuilder sbLabelSegment = new StringBuilder(254); //for table Aggregate
		hmDRgc = new HashMap<String, String>();
		if(option.equals("C3")){
			for(int i = 0; i < aPacDRLine.getGCLines().size(); i++){
				PacGLineImpl pgl = (PacGLineImpl) aPacDRLine.getGCLines().get(i);
				// In "+LAB <x>" the text between '<' and '>' is the element key. The label starts
				// two characters after '>' and holds up to 30 characters. Only the first label per
				// key is kept.
				if(pgl.getDescription().contains("+LAB <")){
					int indexSup = pgl.getDescription().indexOf(">");
					String rub = "";
					if(indexSup > 0){
						rub = pgl.getDescription().substring(pgl.getDescription().indexOf("<")+1, indexSup);
					}
					if(!hmDRgc.containsKey(rub)){
						if(pgl.getDescription().trim().length() > indexSup+32){
							hmDRgc.put(rub, pgl.getDescription().substring(indexSup+2, indexSup+32));//Rub + 2 espace blanc
						}else{
							hmDRgc.put(rub, pgl.getDescription().substring(indexSup+2));//Rub + 2 espace blanc
						}
					}
				}else if(pgl.getDescription().contains("+LAB")){
					// Only the first "+LAB" segment line is used: 30 characters from position 5.
					if(sbLabelSegment.toString().trim().length() <=0){
						if(pgl.getDescription().trim().length() > 35){
							sbLabelSegment.append(pgl.getDescription().substring(5, 35)); //on repère le segment LAB => setitem (table Aggregate)
						}else {
							sbLabelSegment.append(pgl.getDescription().substring(5)); //on repère le segment LAB => setitem (table Aggregate)
						}
					}
					
				}
			}
		}else{ //C4
			int nbEnreg = 0;
			for(int i = 0; i < aPacDRLine.getGCLines().size(); i++){
				PacGLineImpl pgl = (PacGLineImpl) aPacDRLine.getGCLines().get(i);
				if(pgl.getDescription().contains("+COM <")){
					int indexSup = pgl.getDescription().indexOf(">");
					String rub = "";
					if(indexSup > 0){
						rub = pgl.getDescription().substring(pgl.getDescription().indexOf("<")+1, indexSup);
					}
					// Several "+COM <x>" lines for the same key are joined into one comment.
					if(hmDRgc.containsKey(rub)){
						String label = hmDRgc.get(rub);
						// Pads the label up to the next multiple of 46 before the next comment
						// text is added, so each piece starts on a 46-character boundary. For a
						// 50-character label, a=1 and b=4, so end=92 and 42 spaces are added. At
						// exactly 46 nothing is added.
						int a = (label.length() / 46);
						int b = (label.length() % 46);
						int end = 0;
						if(b == 0){
							end = a*46;
						}else{
							end = (a+1)*46;
						}
						StringBuilder sb = new StringBuilder();
						sb.append(label);
						for (int j = label.length(); j < end; j++) {
							sb.append(" ");
						}
						sb.append(pgl.getDescription().substring(indexSup+2));//Rub + 2 espace blanc
						hmDRgc.put(rub, sb.toString());
					}else{
						hmDRgc.put(rub, pgl.getDescription().substring(indexSup+2));//Rub + 2 espace blanc
					}
				}else if(pgl.getDescription().contains("+COM")){
					sbLabelSegment.append(pgl.getDescription().substring(5)); // on repère le segment COM => DESC (table Aggregate)
					nbEnreg++;
					int begin = sbLabelSegment.length();
					// Each "+COM" segment line fills a 55-character slot: after the first line the
					// buffer is padded to 55, after the second to 110. Text already past the slot
					// end gets no padding.
					int end = nbEnreg*55;
					for (int j = begin; j < end; j++) {
						sbLabelSegment.append(" ");
					}
				}
			}
		}
		return sbLabelSegment; 
	}
	
	/**
	 * case PdM : PacDRTLine for C3 or C4
	 */
	private void casePacDRTLineForC3OrC4(PacDRLine aPacDRLine, String option) {
		// Command types blank and M produce nothing for C3/C4.
		if(!commandGenerationType.equals(" ") && !commandGenerationType.equals("M") ){// L'option M de la génération SQL ne génère pas C3 / C4
			StringBuilder sbLabelSegment = transformGCLines(aPacDRLine);
			
			nomTable = transformExternalName(aPacDRLine, false);
			boolean drop = commandGenerationType.equals("D");
			
			
			//appel un visiteur de composition
			scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());
			scvisitor.setNameOfProject(nameOfProject);
			scvisitor.setVariant(variant);
			scvisitor.setOption(option);
			scvisitor.doSwitch(aPacDRLine.getSegment());
			// With no GC segment label, the aggregate label is used instead, cut to 30 characters
			// for C3 or 36 for C4.
			if(sbLabelSegment.toString().trim().length()<=0){
				if(option.equals("C3")){
					if(scvisitor.getMasterDataAggregateLabel().length() > 30){
						sbLabelSegment.append(scvisitor.getMasterDataAggregateLabel().substring(0, 30));
					}else{
						sbLabelSegment.append(scvisitor.getMasterDataAggregateLabel());
					}
				}else{
					if(scvisitor.getMasterDataAggregateLabel().length() > 36){
						sbLabelSegment.append(scvisitor.getMasterDataAggregateLabel().substring(0, 36));
					}else{
						sbLabelSegment.append(scvisitor.getMasterDataAggregateLabel());
					}
				}
			}
			
			
			//Create Table	
			if(option.equals("C3")){
				wg.writeLineForC3(nomTable, sbLabelSegment.toString().trim(), drop, blockBaseType);
			}else{ //C4
				wg.writeLineForC4(nomTable, sbLabelSegment.toString().trim(), drop, blockBaseType, false);
			}
			
			boolean isFirst = true;
			boolean openParenthese = true;
			String name = "";
			String label = "";
			boolean isGCLabel = false;
			// Same one-step lag as the create loop. isGCLabel is updated after the write, so it
			// always describes the element being written.
			for(int i = 0; i<scvisitor.getLalList().size(); i++){
				PacbaseLalDescription pld = (PacbaseLalDescription) scvisitor.getLalList().get(i);
				if( pld.getChildren().size() <= 0   
						&& (pld.getParent() == null || (pld.getParent() != null && scvisitor.getMajTableR().indexOf(pld.getParent().getName()) == -1))
						&& getGenerationOKForC3AndC4(pld)){
						
					if(!isFirst){     
						if(option.equals("C3")){
							wg.writeDataElementForC3(openParenthese, false, name, label, drop); 
						}else{//C4
							if(blockBaseType.equals("QP")){
								wg.writeDataElementForQPForC4(name, label, drop,nomTable,isGCLabel);
							}else if(blockBaseType.equals("QN")){
								wg.writeDataElementForQNForC4(name, label, drop,nomTable,isGCLabel);
							}else{
								wg.writeDataElementForC4(openParenthese, false, name, label, drop, isGCLabel);
							}
						}
						openParenthese = false;
					}
			    	
					StringBuilder initialName = new StringBuilder(6);
					initialName.append(pld.getName());
			    	for (int j = initialName.length(); j < 6; j++) {
						initialName.append(" ");
					}
			    	
					//Recup du label DRGC, si absent recup du label de D/E
					if(option.equals("C3")){
						// C3 takes the GC label, or else the element label cut to 30 characters.
						// C4 keeps the full label and records whether it came from GC lines.
						if(hmDRgc.containsKey(initialName.toString())){
							label = hmDRgc.get(initialName.toString());
						}else if(pld.getLabel().length() > 30){
							label = pld.getLabel().substring(0, 30); 
						}else{ 
						 	label=pld.getLabel();
						}
					}else{ //C4
						if(hmDRgc.containsKey(initialName.toString())){
							label = hmDRgc.get(initialName.toString());
							isGCLabel = true;
						}else{
							label = pld.getLabel();
							isGCLabel = false;
						}
					}
			    	
			    	name = getName(initialName.toString().trim(), option);
					isFirst = false;
				}
			}
			// An empty name means no element qualified, so nothing is written.
			if(name.length()>0){
				if(option.equals("C3")){
					wg.writeDataElementForC3(openParenthese, true, name, label, drop); 
				}else{//C4
					if(blockBaseType.equals("QP")){
						wg.writeDataElementForQPForC4(name, label, drop,nomTable,isGCLabel);
					}else if(blockBaseType.equals("QN")){
						wg.writeDataElementForQNForC4(name, label, drop,nomTable,isGCLabel);
					}else{
						wg.writeDataElementForC4(openParenthese, true, name, label, drop, isGCLabel);
					}
				}
			}
		}
	}
	
	private String searchAliasForDBE(DataCall dc){
		PacDataCall pacDataCall = null;
		PacDataCallMore pacDataCallMor = null;
		List extensions = dc.getExtensions();
		for(int j = 0; j < extensions.size(); j++) {
			Object object = extensions.get(j);
			if (object instanceof PacDataCall){
				pacDataCall = (PacDataCall)object;
				List extensMoreLine = pacDataCall.getMoreLines(); 
				if(extensMoreLine != null){	
					for(Iterator it = extensMoreLine.iterator(); it.hasNext();) {
						pacDataCallMor = (PacDataCallMore)it.next();
						// Returns the text after "A*" from the first PacDataCall more-line whose
						// update target starts with it. Returns null when none matches.
						if(pacDataCallMor.getUpdateTarget().trim().length()>0 && pacDataCallMor.getUpdateTarget().startsWith("A*")){
							return pacDataCallMor.getUpdateTarget().substring(2);
						}
					}
				}
			}
		}
		return null;
	}
}
