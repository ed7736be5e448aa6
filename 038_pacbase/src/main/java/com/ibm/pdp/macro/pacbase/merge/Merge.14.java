package com.ibm.pdp.macro.pacbase.merge;
import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Pacbase implementation of merge
 *
 */
@SuppressWarnings("all")
public class Merge implements IMerge{

	/**
	 * This method clean the trees after the transformParameters method :
	 * among the nodes having the same sort, delete those whose origine
	 * differs from the origine of the first one.
	 * Only the trees having nodes with a parameter are treated.
	 * @param pntal ArrayList of trees not duplicated but with duplicated nodes.
	 */
	private void cleaningTreesAfterTransformParameters(List<PacbaseNodeTree> pntal){
		/* loop on the trees and search the nodes with same sort;
		remove those whose origine differs from the first one */
		Iterator it=pntal.iterator();
		while (it.hasNext()){
			PacbaseNodeTree pnTree=(PacbaseNodeTree)it.next();
			
			// Only trees that have parameter nodes are cleaned. All other trees are left as they
			// are.
			if (pnTree.getTreeNodesWithParam().size()>0){
				
				ArrayList<String> alSort=new ArrayList<String>(10);
				ArrayList<String> alDouble=new ArrayList<String>(5);
				
				// search nodes with same tag (with parameter transformation) and add them to the ArrayList
				alDouble=prepaSearchDoubleAfterTransformParameters(pnTree.getRootTag(),alSort,alDouble);
				
				HashMap<String,ArrayList<PacbaseNodeTag>> hm=new HashMap<String,ArrayList<PacbaseNodeTag>>(10);
				
				// find if the <alDouble> are doubled in pnTree tree (verification of <alDouble>)
				hm=searchDoubleAfterTransformParameters(pnTree.getRootTag(),alDouble,hm);

				// check the origine of nodes with same sort
				ArrayList<PacbaseNodeTag> alToDelete=new ArrayList<PacbaseNodeTag>(10);
				Iterator it1=hm.keySet().iterator();
				while (it1.hasNext()){
					ArrayList<PacbaseNodeTag> alPnt=hm.get(it1.next());
					String memoOrigine=null;
					for (int j=0; j<alPnt.size(); j++){
						PacbaseNodeTag pnTag=alPnt.get(j);
						if (j==0){
							memoOrigine=pnTag.getOrigine();
							// ORIGINE : remove the columns 7 to 8 or 7 to 9
							if (pnTag.isSpecialLineProcedure() && memoOrigine!=null){
								StringBuilder sb=new StringBuilder();
								// The origine is cut like the sort: keep its first 6 characters,
								// then drop columns 7 to 8 when the sort has a space at index 8,
								// otherwise columns 7 to 9. For example, with a space at index 8,
								// "123456ABrest" becomes "123456rest". If the sort has 9
								// characters or fewer, only the first 6 remain. The origine must
								// hold at least 6 characters.
								sb.append(memoOrigine.substring(0,6));
								if (pnTag.getSort().length()>9){
									if (pnTag.getSort().charAt(8)==' ' )
										sb.append(memoOrigine.substring(8));
									else 
										sb.append(memoOrigine.substring(9));
								}
								memoOrigine=sb.toString();
							}
						}
						else{
							String origine=pnTag.getOrigine();
							// ORIGINE : remove the columns 7 to 8 or 7 to 9
							if (pnTag.isSpecialLineProcedure() && origine!=null){
								StringBuilder sb=new StringBuilder();
								sb.append(origine.substring(0,6));
								if (pnTag.getSort().length()>9){
									if (pnTag.getSort().charAt(8)==' ' )
										sb.append(origine.substring(8));
									else 
										sb.append(origine.substring(9));
								}
								origine=sb.toString();
							}
							// Nodes whose origines are both null are kept. A null origine against
							// a non-null one counts as different. Non-null origines are compared
							// after trimming. The first node of each group is never deleted.
							if ((origine==null && memoOrigine!=null) || (memoOrigine==null && origine!=null)
									|| (origine!=null && !origine.trim().equals(memoOrigine.trim()))
								)
								alToDelete.add(pnTag);// <pnTag> to delete
						}

					}
				}
				
				// delete <alToDelete> to the tree
				for (int i=0; i<alToDelete.size(); i++){
					PacbaseNodeTag pnTag=alToDelete.get(i);
					// Procedure tags are emptied through removeWithCommentBodyFN. Any other tag is
					// removed together with its subtree.
					if (pnTag.isProcedureTag())
						removeWithCommentBodyFN(pnTag);
					else
						pnTag.getParentNode().removeNodeTagAndHisChildren(pnTag);
					
					// attention to treeTagsWithElse, treeTagsWithIf, treeTagsWithDo
					/* si le noeud n'est pas dans ces arraylist ceci ne fait rien */
					pnTree.getTreeTagsWithElse().remove(pnTag);
					pnTree.getTreeTagsWithIf().remove(pnTag);
					pnTree.getTreeTagsWithDo().remove(pnTag);
					pnTree.getTreeTagsWithDw().remove(pnTag);
					pnTree.getTreeTagsWithDu().remove(pnTag);
					pnTree.getUserServices().remove(pnTag);
					pnTree.getTreeNodesWithSUP().remove(pnTag);
				}
			}
		}
	}
	
	/**
	 * Collect the nodes whose sort ({@link PacbaseNodeTag#getSort()}) is in <code>alDouble</code>,
	 * grouped by sort.
	 * @param nt
	 * @param alDouble arraylist of sort for node to check
	 * @param hm hashmap contains node with same sort
	 * @return
	 */
	private HashMap<String,ArrayList<PacbaseNodeTag>> searchDoubleAfterTransformParameters(NodeTag nt, ArrayList<String> alDouble,HashMap<String,ArrayList<PacbaseNodeTag>> hm){
		Iterator it=nt.getChildren().iterator();
		while (it.hasNext()){
			Object obj=it.next();
			if (obj instanceof NodeTag){
				NodeTag nt1=(NodeTag)obj;
				if (nt1 instanceof PacbaseNodeTag){
					PacbaseNodeTag pnt=(PacbaseNodeTag)nt1;
					// ONLY treated NODE TAG of PROCEDURE (not function)
					if (!pnt.isBodyTag() && !pnt.isFNTag()){
						String sort=pnt.getSort();
						if (pnt.isSpecialLineProcedure()){
							StringBuilder sb=new StringBuilder();
							// Columns 7 to 9 of the sort are dropped, so the sort needs at least 9
							// characters. Keys are trimmed, so sorts that differ only by outer
							// spaces fall into the same group.
							sb.append(sort.substring(0,6));
							sb.append(sort.substring(9));
							sort=sb.toString();
						}
						if (alDouble.indexOf(sort.trim())!=-1){
							ArrayList al=hm.get(sort.trim());
							if (al==null)
								al=new ArrayList<PacbaseNodeTag>(2);
							al.add(pnt);
							hm.put(sort.trim(), al);
						}
					}
					
					// The recursion also enters body and FN tags, so procedure tags nested below
					// them are still collected.
					if (pnt.hasChildrenNodeTag()){
						searchDoubleAfterTransformParameters(pnt, alDouble,hm);
					}
				}
			}
		}
		return hm;
	}
	
	/**
	 * Select the sorts ({@link PacbaseNodeTag#getSort()}) found more than once
	 * (<strong><em>attention the columns 7 to 9 of <code>sort</code></em></strong>)
	 * @param nt
	 * @param alSort arraylist of sort to pupulate
	 * @param alDouble arraylist of sort having same sort
	 * @return
	 */
	private ArrayList<String> prepaSearchDoubleAfterTransformParameters(NodeTag nt, ArrayList<String> alSort,ArrayList<String> alDouble){
		Iterator it=nt.getChildren().iterator();
		while (it.hasNext()){
			Object obj=it.next();
			if (obj instanceof NodeTag){
				NodeTag nt1=(NodeTag)obj;
				if (nt1 instanceof PacbaseNodeTag){
					PacbaseNodeTag pnt=(PacbaseNodeTag)nt1;
					// ONLY treated NODE TAG of PROCEDURE (not function)
					if (!pnt.isBodyTag() && !pnt.isFNTag()){
						String sort=pnt.getSort();
						if (pnt.isSpecialLineProcedure()){
							StringBuilder sb=new StringBuilder();
							sb.append(sort.substring(0,6));
							sb.append(sort.substring(9));
							sort=sb.toString();
						}
						// The first sighting goes to alSort, and each later one is appended to
						// alDouble. A sort seen three times is listed twice in alDouble; only
						// membership is used afterwards.
						if (alSort.indexOf(sort.trim())!=-1)
							alDouble.add(sort.trim());
						else
							alSort.add(sort.trim());
					}
					
					if (pnt.hasChildrenNodeTag()){
						prepaSearchDoubleAfterTransformParameters(pnt, alSort,alDouble);
					}
				}
			}
		}
		return alDouble;
	}

	/**
	 * Remove the text children, the body, FN, Nxx (and Fxx in function) children
	 * of <code>pnTag</code>, then <code>pnTag</code> itself unless it is the special function 2599.
	 * @param pnTag node to remove children of.
	 * @param isFunction ture if we are in FN part
	 */
	private void removeWithCommentBodyDetailFN(PacbaseNodeTag pnTag, boolean isFunction){
		Iterator it=pnTag.getChildren().iterator();
		ArrayList<Node> al=new ArrayList<Node>();
		ArrayList<PacbaseNodeTag> alWithChildren=new ArrayList<PacbaseNodeTag>();
		while (it.hasNext()){
			Node node=(Node)it.next();
			if (node instanceof NodeTag){
				// Every tag child is assumed to be a PacbaseNodeTag. Fxx tags are removed only in
				// the FN part.
				PacbaseNodeTag pnt=(PacbaseNodeTag)node;
				if (pnt.isBodyTag() || pnt.isFNTag() || pnt.isNxxOrNxxyyTag()
						|| (pnt.isFxxOrFxxyyTag() && isFunction)
						)
					alWithChildren.add(pnt);
			}
			else
				al.add(node);
		}
		// Children are collected first and removed afterwards, so the children list does not
		// change while it is being iterated.
		for (int i=0; i<al.size(); i++){
			Node node=(Node)al.get(i);
			pnTag.removeNodeTagOnly(node);
		}
		for (int i=0; i<alWithChildren.size(); i++){
			PacbaseNodeTag pnt=(PacbaseNodeTag)alWithChildren.get(i);
			pnTag.removeNodeTagAndHisChildren(pnt);
		}
		
		// The special function 2599 stays in its parent; only its children are removed.
		if (!pnTag.isSpecialFunction2599()){
			if (pnTag.getParentNode()!=null)
				pnTag.getParentNode().removeNodeTagOnly(pnTag);
		}
	}
	
	
	/**
	 * Remove the text children and the body of <code>pnTag</code> (the tags of the body
	 * are no longer fixed), the FN and Nxx children with their children, then <code>pnTag</code> itself.
	 * @param pnTag node to remove children of.
	 */
	private void removeWithCommentBodyFN(PacbaseNodeTag pnTag){
		Iterator it=pnTag.getChildren().iterator();
		ArrayList<Node> al=new ArrayList<Node>();
		ArrayList<PacbaseNodeTag> alWithChildren=new ArrayList<PacbaseNodeTag>();
		while (it.hasNext()){
			Node node=(Node)it.next();
			if (node instanceof NodeTag){
				PacbaseNodeTag pnt=(PacbaseNodeTag)node;
				if (pnt.isBodyTag()){
					Iterator it1=pnt.getChildren().iterator();
					while (it1.hasNext()){
						Node nodeBody=(Node)it1.next();
						if (nodeBody instanceof NodeText)
							al.add(nodeBody);
						else{
							NodeTag nodeTag=(NodeTag)nodeBody;
							// The tags inside the body lose their fixed state before the body
							// itself is removed.
							nodeTag.setFixedTag(false);
						}
					}
					al.add(pnt);
				}
				if (pnt.isNxxOrNxxyyTag() || pnt.isFNTag())
					alWithChildren.add(pnt);
			}
			else
				al.add(node);
		}
		for (int i=0; i<al.size(); i++){
			Node node=(Node)al.get(i);
			pnTag.removeNodeTagOnly(node);
		}
		for (int i=0; i<alWithChildren.size(); i++){
			PacbaseNodeTag pnt=(PacbaseNodeTag)alWithChildren.get(i);
			pnTag.removeNodeTagAndHisChildren(pnt);
		}
		
		if (pnTag.getParentNode()!=null)
			pnTag.getParentNode().removeNodeTagOnly(pnTag);
	}
	
	
	/**
	 * Build a ArrayList of string which contains the differents using of the generated mixte MSP.
	 * This method search recursively the tags whose reference has 7 characters and contains a space;
	 * if its first 4 characters are one of the known codes, they are added to the ArrayList.
	 * @param it the Iterator of the children list of a NodeTag
	 * @param al the ArrayList of String represent the differents using of the generated mixte MSP.
	 * @return the ArrayList <code>al</code>
	 */
	private ArrayList<String> isMixteMSP(Iterator it, ArrayList<String> al){
		while (it.hasNext()){
			Node node=(Node)it.next();
			// if it's not node text (ie subordonnate to a NodeTag
			if (node instanceof PacbaseNodeTag){
				PacbaseNodeTag pnt=(PacbaseNodeTag)node;
				// Children are scanned before the tag itself, so the codes of descendants come
				// first in al. The same code can be added more than once.
				isMixteMSP(pnt.getChildren().iterator(),al);
				if (pnt.getRef()!=null && pnt.getRef().trim().indexOf(" ")!=-1
						&& pnt.getRef().trim().length()==7){
					// The code is taken from the untrimmed ref, while the length and space tests
					// use the trimmed one.
					String s=pnt.getRef().substring(0,4);
					if (s.equals("CHUP")
							|| s.equals("SELC")
							|| s.equals("TRDT")
							|| s.equals("CHKD")
							|| s.equals("SYNC")
							|| s.equals("TRER")
							|| s.equals("TRVW")
							|| s.equals("CHCK")
							|| s.equals("UPDT")
							|| s.equals("SLCT")
							|| s.equals("USRS"))
						al.add(s);
				}
			}
		}
		return al;
	}
	
	/**
	 * For each double on title whose sort does not end with "000", replace in the MSPVIRT tree:
	 * 		1. the tag of sort <code>sort[0..8]+"000"</code> by a tag with the name and sort of the double;
	 * 		2. the tag of sort <code>sort[0..6]+"000"</code> by a tag named as the double with the first
	 * 		   "N" replaced by "F", of sort <code>sort[0..6]+sort[8..]</code>.
	 * @param pntal
	 * @param titlesForSuppressDouble
	 */
	private void modifyMspVirtWhenDoubleOnTitle(List<PacbaseNodeTree> pntal, HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble){
		PacbaseNodeTree pntMspvirt=null;
		int i=0;
		// The first tree named MSPVIRT is used. If none exists and some double qualifies, line 367
		// fails on null.
		while (i<pntal.size()){
			PacbaseNodeTree pnt=(PacbaseNodeTree)pntal.get(i);
			if (pnt.getMSPName().equals("MSPVIRT")){
				pntMspvirt=pnt;
				break;
			}
			i++;
		}
		
		// search the pnTag to transform
		ArrayList<PacbaseNodeTag> alPNT=new ArrayList<PacbaseNodeTag>();
		Iterator<String> it=titlesForSuppressDouble.keySet().iterator();
		while (it.hasNext()){
			String s=it.next();
			
			// search the key field on the sort tag
			for (i=0; i<titlesForSuppressDouble.get(s).size(); i++){
				PacbaseNodeTag pnt=(PacbaseNodeTag)titlesForSuppressDouble.get(s).get(i);
				// Only doubles whose sort does not end with "000" are transformed.
				if (!pnt.getSort().endsWith("000"))
					alPNT.add(pnt); // => alPNT contains the key field problems
			}
			
		}

		StringBuilder sb=null;
		
		Iterator<PacbaseNodeTag> it1=alPNT.iterator();
		// loop on doubles
		while (it1.hasNext()){
			// pnTag is the double

			PacbaseNodeTag pnTag=(PacbaseNodeTag)it1.next();
			
			// transform the doubles in alPNT to MSPVIRT
			// message for the field
			sb=new StringBuilder(11);
			// The field message key is the first 8 characters of the sort plus "000". For example,
			// sort "12345678901" gives "12345678000".
			sb.append(pnTag.getSort().substring(0,8));
			sb.append("000");
			if (pntMspvirt.getTreeTags().get(sb.toString())!=null){
				
				// Only the first tag registered under that sort is replaced.
				PacbaseNodeTag toDelete=(PacbaseNodeTag)((ArrayList)pntMspvirt.getTreeTags().get(sb.toString())).get(0);
				
				PacbaseNodeTag toCreate=new PacbaseNodeTag();
				toCreate.setName(pnTag.getName());
				Properties properties=new Properties();
				properties.setProperty("sort", pnTag.getSort());
				properties.setProperty("msp", "MSPVIRT");
				toCreate.setProperties(properties);
				
				// construct the new pnt for this program
				ArrayList<Node> aln=new ArrayList<Node>();
				NodeText nText=new NodeText();
				StringBuilder sbText=new StringBuilder();
				sbText.append(pnTag.getSort().substring(8));
				// The first child of the old tag must be a NodeText of at least 3 characters. The
				// new text is sort[8..] ("901") followed by that content minus its first 3
				// characters.
				NodeText nodeTextDelete = (NodeText) toDelete.getChildren().get(0);
				sbText.append(nodeTextDelete.getContent().substring(3));
				nText.setInitContent(sbText.toString());
				nText.setParentNode(toCreate);
				aln.add(nText);
				toCreate.setChildren(aln);
				
				// delete the old node
				pntMspvirt.removeNodeTagAndHisChildrenInEdition(toDelete);
				
				// HashMap to maj
				pntMspvirt.getTreeTags().remove(toDelete.getSort());
				
				pntMspvirt.updateNode(pntMspvirt.getRootTag(),toCreate, false);
				
				ArrayList<NodeTag> al=new ArrayList<NodeTag>();
				al.add(toCreate);
				pntMspvirt.getTreeTags().put(toCreate.getSort(), al);
				
				// message for the program
				sb=new StringBuilder(9);
				// The program message key is sort[0..6] plus "000", e.g. "123456000". Unlike the
				// field key, it is not checked for null.
				sb.append(pnTag.getSort().substring(0,6));
				sb.append("000");
				toDelete=(PacbaseNodeTag)((ArrayList)pntMspvirt.getTreeTags().get(sb.toString())).get(0);
				
				toCreate=new PacbaseNodeTag();
				toCreate.setName(pnTag.getName().replaceFirst("N", "F"));
				properties=new Properties();
				
				StringBuilder sbSort=new StringBuilder();
				sbSort.append(pnTag.getSort().substring(0,6));
				// The new program sort is sort[0..6] plus sort[8..], e.g. "123456901".
				sbSort.append(pnTag.getSort().substring(8));
				properties.setProperty("sort", sbSort.toString());
				properties.setProperty("msp", "MSPVIRT");
				toCreate.setProperties(properties);
				
				aln=new ArrayList<Node>();
				nText=new NodeText();
				nodeTextDelete = (NodeText) toDelete.getChildren().get(0);
				nText.setInitContent(nodeTextDelete.getContent());
				nText.setParentNode(toCreate);
				aln.add(nText);
				toCreate.setChildren(aln);
				
				// delete the old node
				pntMspvirt.removeNodeTagAndHisChildrenInEdition(toDelete);
				
				// HashMap to maj
				pntMspvirt.getTreeTags().remove(toDelete.getSort());
				
				pntMspvirt.updateNode(pntMspvirt.getRootTag(),toCreate, false);
				
				al=new ArrayList<NodeTag>();
				al.add(toCreate);
				pntMspvirt.getTreeTags().put(toCreate.getSort(), al);
			}
			
		}
	}
}
