package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseGenerationElementImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacInputAidGLineImpl;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDRKeyType;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;
import com.ibm.pdp.sql.writeGeneration.WriteGeneration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

public class VisitorSQLBlockBase {

	WriteGeneration wg = new WriteGeneration();
	String blockBaseType = null;
	boolean commit = false;
	String option = null;
	String nomTable = null;
	String nomExt = null;
	String commandGenerationType = null;
	private String nameOfProject;
	char variant = ' ';
	HashMap<String,String> memoAllTables = new HashMap<String,String>();
	HashMap<String,String> hmSegmentTable = new HashMap<String,String>();
	HashMap<String,ArrayList<String>> hmDRgg = new HashMap<String,ArrayList<String>>();
	ArrayList<String> deSuppressByGG=new ArrayList<String>();
	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitor = null;
	ArrayList<Integer> memoNumberLineFrom = new ArrayList<Integer>();

	private void casePacDRJLine(PacDRLine aPacDRLine) {
		// Names longer than 8 characters keep only their first 9. Characters after the ninth are
		// read as a segment name at line 450.
		if (aPacDRLine.getDataBaseObjectExternalName().length() > 8) {
			nomExt=aPacDRLine.getDataBaseObjectExternalName().substring(0,9);
		}
		else {
			nomExt=aPacDRLine.getDataBaseObjectExternalName();
		}
		if (getOption().equals("C1") || commandGenerationType.equals("C")) {
			TreeMap<Integer,ArrayList<String>> tmDRP = treeWithVirtForDRLine(PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType,"J"),blockBaseType,"J");
			Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();
			memoNumberLineFrom = new ArrayList<Integer>(5);
			specificGGLines(ggDrLinesIterator,tmDRP,null);
			// QC and QR close the previous statement with ";" before this one begins, which is why
			// QC gets no closing punctuation at line 182.
			if (blockBaseType.equals("QC") || blockBaseType.equals("QR")) {
				wg.writePonctuation(";");
				if (blockBaseType.equals("QC")) wg.writeExecute();
			}
			Iterator<Integer> keys = tmDRP.keySet().iterator();
			// Lines below keyMax are written first. If the first entry at line 200 is blank,
			// keyMax becomes 400, lines 200 to 399 are written as GG text, and the key data
			// elements below are skipped.
			int keyMax = 200;
  			ArrayList<String> al = tmDRP.get(200);
  			if (al != null) {
  				if (al.get(0).trim().length() == 0) keyMax = 400;
  			}
			while ( keys.hasNext() ) {
				int keyLine = keys.next().intValue();
  				if (keyLine < keyMax) {
  				al = tmDRP.get(keyLine);
					// Entry 0 of each line only acts as a switch. A blank entry 0 writes entries 1
					// onward verbatim; a non-blank one replaces certain line numbers with
					// generated text.
					for (int i=1; i<al.size(); i++) {
  						if (al.get(0).trim().length() > 0) {
  							if (keyLine == 150) {
  								// The table name is looked up in hmSegmentTable first, then
  								// memoAllTables, then falls back to nomTable.
  								if (hmSegmentTable.get(aPacDRLine.getSegment().getName()) != null) {
  									wg.writeForeignKeyLineAlterTable(hmSegmentTable.get(aPacDRLine.getSegment().getName()),blockBaseType.equals("QC"));
  								}
  								else if (memoAllTables.get(aPacDRLine.getSegment().getName()) != null){
  									wg.writeForeignKeyLineAlterTable(memoAllTables.get(aPacDRLine.getSegment().getName()),blockBaseType.equals("QC"));
  								}
  								else {
  									wg.writeForeignKeyLineAlterTable(nomTable,blockBaseType.equals("QC"));
  								}
  							}
  							else if ((blockBaseType.equals("Q2") || blockBaseType.equals("QB") || blockBaseType.equals("QC") || blockBaseType.equals("QS")) && (keyLine == 180))  {
  								wg.writeForeignKeyLineConstraint(nomExt,blockBaseType, keyLine);
  							}
  							else if ((blockBaseType.equals("Q3") || blockBaseType.equals("QP") || blockBaseType.equals("QY")) && (keyLine == 190)) {
  								wg.writeForeignKeyLineConstraint(nomExt, blockBaseType, keyLine);
  							}
  							else {
  								writeGG(al.get(i),false,false);
  							}
  						}
  						else {
  							writeGG(al.get(i),false,false);
  						}
  					}
				}
			}
			// Key data elements are written only when line 200 is not blank
			if (keyMax == 200) {
				int memoLastGoodK = 0;
	  			// Only the leading run of K lines with a non-blank initial name counts; the first
	  			// blank name ends the key. With no such lines, no data element is written.
	  			for (int i = 0; i<aPacDRLine.getKLines().size(); i++) {
	  				PacKLine pkl = (PacKLine) aPacDRLine.getKLines().get(i);
	  				String initialName = getInitialName(pkl);
	  				if (initialName.trim().length() == 0) {
	  					break;
	  				}
	  				memoLastGoodK= memoLastGoodK+1;
	  			}	
				for (int i = 0; i<memoLastGoodK; i++) {
		  			PacKLine pkl = (PacKLine) aPacDRLine.getKLines().get(i);
				  	// The composition visitor is rebuilt only when the segment differs from its
				  	// master data aggregate, so K lines of the same segment reuse it.
				  	if (scvisitor == null || !aPacDRLine.getSegment().getName().equals(scvisitor.getMasterDataAggregateName())) {
					  	scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());
				  		scvisitor.setNameOfProject(nameOfProject);
				  		scvisitor.setVariant(variant);
				  		scvisitor.setOption(option);
				  		scvisitor.doSwitch(aPacDRLine.getSegment());
	  				}
	  				String initialName = getInitialName(pkl);
	  				String name = getName(initialName, option);
  				    // The first two flags mark the first and last key element. For three keys the
  				    // pairs are (true,false), (false,false), (false,true), and a single key gets
  				    // (true,true).
  				    if (i == 0) {
  				    	if (i != memoLastGoodK-1) {
  				    		wg.writeDataElement(true,false,name,false,false,"",blockBaseType.equals("QC"));
  				    	}
  				    	else {
  				    		wg.writeDataElement(true,true,name,false,false,"",blockBaseType.equals("QC"));
  				    	}
  				    }
	  				else {
						if (i == memoLastGoodK-1) {
							wg.writeDataElement(false,true,name,false,false,"",blockBaseType.equals("QC"));
						}
						else {
							wg.writeDataElement(false,false,name,false,false,"",blockBaseType.equals("QC"));
						}
	  				}
				}
			}
			keys = tmDRP.keySet().iterator();
			while ( keys.hasNext() ) {
				int keyLine = keys.next().intValue();
				if (keyLine > 400) {
	  			al = tmDRP.get(keyLine);
					for (int i=1; i<al.size(); i++) {
  						// With a non-blank entry 0, only lines 450, 500, 700 and 800 produce
  						// output here, and 500 and 700 only for the listed block base types. All
  						// other line numbers above 400 write nothing.
  						if (al.get(0).trim().length() > 0) {
  							if ((keyLine == 450)) {
  								if (aPacDRLine.getReferencedTable() != null) {
  									String str = hmSegmentTable.get(aPacDRLine.getReferencedTable().getName());
  	  								if (str != null) {
  	  									wg.writeForeignKeyLineReference(str,blockBaseType.equals("QC"));
  	  								}
  	  								else {
  	  									String str1 = memoAllTables.get(aPacDRLine.getReferencedTable().getName());
  	  									if (str1 != null) {
  	  										wg.writeForeignKeyLineReference(str1,blockBaseType.equals("QC"));
  	  									}
  	  									else {
  	  										wg.writeForeignKeyLineReference(""+"",blockBaseType.equals("QC"));
  	  									}
  	  								}
  								}
  								else if (aPacDRLine.getDataBaseObjectExternalName() !=null && aPacDRLine.getDataBaseObjectExternalName().trim().length()>9){
  									wg.writeForeignKeyLineReference(hmSegmentTable.get(aPacDRLine.getDataBaseObjectExternalName().substring(9).trim()),blockBaseType.equals("QC"));
  								}
  								else {
  									wg.writeForeignKeyLineReference("ADMIN."+"",blockBaseType.equals("QC"));
  								}
  							}
							if ((blockBaseType.equals("Q2") || blockBaseType.equals("QB") || blockBaseType.equals("QP") || blockBaseType.equals("QS")) && (keyLine == 500)) {
								wg.writeForeignKeyLineOn(PacTransformationDRKeyType.transformSqlRecordType(aPacDRLine.getKeyType()));
							}
							if ((blockBaseType.equals("QC") || blockBaseType.equals("QP")) && (keyLine == 700)) {
								wg.writeForeignKeyLineConstraint(nomExt, blockBaseType, keyLine);
							}
  							if ((keyLine == 800)) {
  								if (blockBaseType.equals("QP")) {
  									writeGG("        "+")",false,false);
  								}
  								else {
  									writeGG(al.get(i),false,false);
  								}
  							}
  						}
  						else {
  							writeGG(al.get(i),false,false);
  						}
					}
				}
			}
			if (!blockBaseType.equals("QC")) {
				wg.writePonctuation(getPonctuation());
			}
		}
		// The drop path runs only for command type D outside option C1, and only this path writes
		// a commit.
		if (!getOption().equals("C1") && commandGenerationType.equals("D")) {
			if (blockBaseType.equals("QC") || blockBaseType.equals("QR")) {
				wg.writePonctuation(";");
				if (blockBaseType.equals("QC")) wg.writeExecute();
			}
			wg.writeDeleteForeignKeyLine(hmSegmentTable.get(aPacDRLine.getSegment().getName()),nomExt,blockBaseType.equals("QC"));
			if (!blockBaseType.equals("QC")){
				wg.writePonctuation(getPonctuation());
			}
			if (commit) wg.writeCommitWork(blockBaseType.equals("QC"));
		}
	}
	
	private void computeHmDRggAndDeSuppressByGG(PacDRLine aPacDRLine, int borneInf, int borneSup) {
		boolean top = false;
		String key=null;
		int indexInf = 0;
		int indexInf2,indexSup;
		ArrayList<String> comments=new ArrayList<String>();
		for (int i = 0; i<aPacDRLine.getGGLines().size(); i++) {
			// Outside the borneInf to borneSup range, and on every block base or input aid line,
			// the pending key is flushed. A key with no comments is dropped from deSuppressByGG
			// instead of being stored.
			if (!top ||(aPacDRLine.getGGLines().get(i) instanceof PacBlockBaseGenerationElementImpl) || (aPacDRLine.getGGLines().get(i) instanceof PacInputAidGLineImpl)) {
				if ((aPacDRLine.getGGLines().get(i) instanceof PacBlockBaseGenerationElementImpl)) {
					PacBlockBaseGenerationElementImpl pbbge = (PacBlockBaseGenerationElementImpl) aPacDRLine.getGGLines().get(i);
					if (pbbge.getLineNumber()==borneInf) {
						top=true;
					}
					if (pbbge.getLineNumber()==borneSup) {
						top=false;
					}
				}
				if (key !=null) {
					if (comments.size()>0) {
						hmDRgg.put(key, comments);
						comments = new ArrayList<String>();
					}
					else {
						if (deSuppressByGG.indexOf(key)!=-1  && indexInf>0) {
							deSuppressByGG.remove(key);
						}
					}
				}
				key=null;
			}
			else {
				PacGLineImpl pbbg = (PacGLineImpl)aPacDRLine.getGGLines().get(i);
				if (pbbg.getLineType().equals("G")) {
					indexInf = pbbg.getDescription().indexOf("<");
					indexInf2=-1;
					if (indexInf!=-1) indexInf2=pbbg.getDescription().substring(indexInf+1).indexOf("<");
					indexSup = pbbg.getDescription().indexOf(">");
					// A heading is a G line that starts with "<" and has a ">" before any second
					// "<". For example, "<CUSTKEY>" opens key CUSTKEY and marks it in
					// deSuppressByGG, while "<CUSTKEY> ADD" opens the key without marking it.
					if (indexInf==0 && indexInf < indexSup && ((indexInf2==-1) || (indexSup < indexInf+indexInf2+1 )) && pbbg.getDescription().trim().charAt(0)=='<') {
						if (key != null) {
							hmDRgg.put(key, comments);
							comments = new ArrayList<String>();
						}
						key=pbbg.getDescription().substring(indexInf+1,indexSup).toUpperCase();
						if (!pbbg.getDescription().substring(indexSup).toUpperCase().contains("ADD")) {
							deSuppressByGG.add(key);
						}
					}
					else {
						// Lines that do not match the heading pattern are stored as comments under
						// the current key.
						comments.add(pbbg.getDescription());
					}
				}
			}
		}
		if (key != null) {
			hmDRgg.put(key, comments);
		}
	}
	
}
