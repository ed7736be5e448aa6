/*
 * Randomized stress test of the text-edition engine. main reads name=value arguments into static
 * settings, builds a TextEventHandler by reflection and runs test(). test() repeatedly regenerates
 * a synthetic batch program through a fresh UserChangesMgr and applies random edits through the
 * handler. After each edit it rebuilds the expected text on its own and compares it character by
 * character with the mixer's text. All randomness comes from the one static Random seeded from
 * seed, so rerunning with the printed seed replays the same sequence. Each user round ends by
 * restoring generated code in every root node and requiring that no user-code segment remains.
 */
package com.ibm.pdp.engine.draft.test;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.draft.changes.AnchorProposal;
import com.ibm.pdp.engine.draft.changes.NodeAnchor;
import com.ibm.pdp.engine.draft.changes.ReconcileExtension;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextEventHandler;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegment;
import com.ibm.pdp.engine.draft.editor.core.UserChangesMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReconcileLocationInterval;
import com.ibm.pdp.engine.extension.IReconcileTextInterval;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.util.Util;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

@SuppressWarnings("unchecked")
public class EditionEngineTest {
     
     /**
      * Seed for rand; main sets it to the current time by default and prints it with the test
      * conditions, so a failing run can be replayed with seed=.
      */
     protected static long seed;
     protected static String handlerClassName;
     /**
      * Passed to setAutomaticPatternRecognition before every regeneration; set by
      * patternrecognition=.
      */
     protected static boolean patternRecognition = true;
     /**
      * When true, check() runs the mixer's consistency check after every edit; only a
      * checkconsistency= value starting with y, o or t changes it.
      */
     protected static boolean checkConsistency = false;
     
     /**
      * Shared by all instance methods; main recreates it for each best-match version so every
      * version sees the same sequence.
      */
     protected static Random rand;

     /**
      * Counts edits that passed check(); it is incremented only after a successful comparison, so
      * in error messages it is the index of the failing edit.
      */
     public static int testCount = 0;
     
     protected static final int averageSegmentLength = 10;
     protected static final int blanksRate = 15;
     protected static final String blanks = "          ";
     
     /**
      * Receives every edit; its source code mixer supplies the text read by makeChange, check and
      * makeTextToInsert.
      */
     protected TextEventHandler handler;
     
     /** 
      * Execution of edition engine test
      * 
      * Possible arguments are :
      *     seed                   - initial seed for random generator
      *     class                  - class to use as event handler
      *     patternRecognition     - recognize patterns for text insertion/removal (yes or no)
      *     checkConsistency       - perform consistency checks after each modification (yes or no)
      *     bestMatchVersion       - use a specific implementation for fixing punctual insertion/suppression.
      *     maxStoredMatchings     - the max number of matchings stored for fixing punctual insertion/suppression. 
      */
     public static void main(String[] args) {
          
          // Initialize default values for test execution
          seed = System.currentTimeMillis();
          // Default handler, replaced by class=; instanciate uses the name exactly as given.
          handlerClassName = "com.ibm.pdp.engine.draft.editor.core.TextChangeHandler"; //$NON-NLS-1$
          
          // Analyze arguments
          analyzeArgs(args);

          // Executes for the bestMatch version given by bestmatchversion= only (1 by default)
          int lastBestMatchVersion = UserChangesMgr.findBestMatchVersion;
          // The upper bound is read from the same field just before the loop, so the body runs
          // exactly once, for the version set by bestmatchversion= or the field's initial value.
          for (; UserChangesMgr.findBestMatchVersion<=lastBestMatchVersion; UserChangesMgr.findBestMatchVersion++) {  

               // Debug only
               UserChangesMgr.reuseBestMatchCount = 0;
               // Counters are reset per version so the "Best match" line printed after the test
               // reflects only this run.
               UserChangesMgr.findBestMatchCount = 0;
               UserChangesMgr.maxStepCount = 10000000L;

               // Initialize the randomizer
               rand = new Random(seed);
               
               // Initialize the count of tests performed
               testCount = 0;
               
               // Test
               try {
                    // Display the test conditions
                    System.out.println("Start edition engine test :\n" +
                              "    class=" + handlerClassName + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                              "    seed=" + seed + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                              "    patternRecognition=" + patternRecognition + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                              "    consistencyCheck=" + checkConsistency + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                              "    bestMatchVersion=" + UserChangesMgr.findBestMatchVersion + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                              "    maxStoredMatchings=" + UserChangesMgr.maxStoredMatchings); //$NON-NLS-1$

                    // Execute the test
                    long start = System.currentTimeMillis();
                    // A new handler and tester are created per version, so no handler state
                    // carries over from a previous version.
                    TextEventHandler handler = (TextEventHandler) instanciate(handlerClassName);
                    EditionEngineTest tester = new EditionEngineTest();
                    tester.setTextEventHandler(handler);
                    tester.test();
                    long stop = System.currentTimeMillis();

                    // Display debug information 
                    System.out.println("Best match : " + UserChangesMgr.reuseBestMatchCount + " / " + UserChangesMgr.findBestMatchCount); //$NON-NLS-1$ //$NON-NLS-2$
                    
                    // Display a summary of result
                    System.out.println("Stop edition engine test, " + testCount + " tests performed, time=" + (stop-start));
               } catch (Throwable t) {
                    // Any failure, including the RuntimeException thrown by check(), ends only
                    // this version's run; the loop then goes on.
                    System.err.println("Error executing test #" + testCount);
                    t.printStackTrace();
               }
               System.out.println();
          }
     }
     
     protected static void analyzeArgs(String [] args) {
          for(int i=0;i<args.length;i++) {
               analyzeArg(args[i]);
          }
     }
     
     /**
      * Names match case-insensitively and unknown arguments are ignored. Seed, class and numeric
      * values are read from the original argument, so a class name keeps its case, while yes/no
      * values are read lowercased. Example: "Class=a.B" sets handlerClassName to "a.B".
      */
     protected static void analyzeArg(String arg) {
          String lowerCaseArg = arg.toLowerCase();
          if(lowerCaseArg.startsWith("seed=")) { //$NON-NLS-1$
               seed = Long.parseLong(propertyValue(arg));
               return;
          }
          if(lowerCaseArg.startsWith("class=")) { //$NON-NLS-1$
               handlerClassName = propertyValue(arg);
               return;
          }
          if(lowerCaseArg.startsWith("patternrecognition=")) { //$NON-NLS-1$
               // Only the first letter counts: a value starting with y, o or t gives true,
               // anything else false. An empty value makes charAt(0) throw
               // StringIndexOutOfBoundsException.
               char yesOrNo = propertyValue(lowerCaseArg).charAt(0);
               switch(yesOrNo) {
               case 'y' :
               case 'o' :
               case 't' : {
                    patternRecognition = true;
                    break;
               }
               default : {
                    patternRecognition = false;
                    break;
               }
               }
               return;
          }
          if(lowerCaseArg.startsWith("checkconsistency=")) { //$NON-NLS-1$
               // Same letter test as above, but the default branch leaves checkConsistency as it
               // was.
               char yesOrNo = propertyValue(lowerCaseArg).charAt(0);
               switch(yesOrNo) {
               case 'y' :
               case 'o' :
               case 't' : {
                    checkConsistency = true;
                    break;
               }
               default : {
                    break;
               }
               }
               return;
          }
          if(lowerCaseArg.startsWith("bestmatchversion=")) { //$NON-NLS-1$
               // Integer.parseInt throws NumberFormatException on a non-numeric value, which stops
               // main before any test runs.
               UserChangesMgr.findBestMatchVersion = Integer.parseInt(propertyValue(arg));
               return;
          }
          if(lowerCaseArg.startsWith("maxstoredmatchings=")) { //$NON-NLS-1$
               UserChangesMgr.maxStoredMatchings = Integer.parseInt(propertyValue(arg));
               return;
          }
     }
     
     /**
      * Returns everything after the first '=', so "seed=42" gives "42"; without '=' it returns an
      * empty string.
      */
     protected static String propertyValue(String nameAndValue) {
          int equalIndex = nameAndValue.indexOf('=');
          return equalIndex>=0 ? nameAndValue.substring(equalIndex+1) : ""; //$NON-NLS-1$
     }
     
     /**
      * Uses the public no-argument constructor; any exception is passed to Util.rethrow and what
      * it returns is thrown.
      */
     protected static Object instanciate(String className) {
          try {
               Class c = Class.forName(className);
               return c.newInstance();
          } catch (Exception e) {
               throw Util.rethrow(e);
          }
     }
     
     /**
      * Must be called before test(), which uses handler at once.
      */
     public void setTextEventHandler(TextEventHandler eventHandler) {
          this.handler = eventHandler;
     }
      
     
     /**
      * Runs 10 user rounds of 20 regenerations of 10 edits each, that is 2000 checked edits per
      * call.
      */
     public void test() {
          
          
          // For all user changes ...
          for(int usr=0;usr<10;usr++) {
               // Create the source code
               SourceCodeMixer scm = new UserChangesMgr();

               // Use a reconcile extension that always takes the first proposed anchor
               scm.setReconcileExtension(new EglAnchorChooser());

               // The handler is bound to each round's new mixer before the first regeneration, so
               // edits always go to the current mixer.
               handler.setSourceCodeMixer(scm);
               
               // For all generation updates to perform ...
               for(int gen=0;gen<20;gen++) {
                    
                    // Create generated info (the number of files grows with usr)
                    GeneratedInfo generated = makeGenerated(2*usr+1);
                    
                    // Update the source code after regeneration
                    scm.setAutomaticPatternRecognition(patternRecognition);
                    // Pattern recognition is set before the generated info so that it applies to
                    // this regeneration. The file count passed to makeGenerated is 1, 3, up to 19
                    // for usr 0 to 9.
                    scm.setGeneratedInfo(generated);

                    // For all modifications to perform ...
                    for(int chg=0;chg<10;chg++) {
                         // Modify text
                         makeChange();
                    }
               }
               
               // Check that cleaning up the user code can restore correctly the generated code
               for (Iterator rootNodes = scm.rootNodes(false); rootNodes.hasNext();) {
            	   // Restoring every root node is expected to remove all user changes made during
            	   // the round's 200 edits.
            	   TextNode node = (TextNode) rootNodes.next();
            	   node.restoreGeneratedCode();
               }
               // Any user-code segment left after restoration fails the whole test with a
               // RuntimeException.
               for (Iterator segments = scm.segments(null, null, true, true, false); segments.hasNext();) {
            	   TextSegment segment = (TextSegment) segments.next();
            	   if(segment.isUserCode()) {
                       throw new RuntimeException("Restore generated code failed");
            	   }
               }
          }
     }
     
     /**
      * Input count is 1+(nbFiles+1)/2 minus rand.nextInt(2+count/8); output count is 1+nbFiles/2
      * minus the same kind of draw. Example: nbFiles=19 gives 11 inputs minus 0..2 and 10 outputs
      * minus 0..2. nbFiles=1 gives 1 or 2 inputs and 0 or 1 outputs, so a design can have no
      * output file.
      */
     protected GeneratedInfo makeGenerated(int nbFiles) {
          BatchProgramDesign design = new BatchProgramDesign();
          design.setName("TestProgram"); //$NON-NLS-1$

          int nbInputFiles = 1+(nbFiles+1)/2;
          nbInputFiles -= rand.nextInt(2+nbInputFiles/8);
          if(nbInputFiles>0) {
               String [] inputFiles = new String[nbInputFiles];
               for(int f=0;f<nbInputFiles;f++) {
                    inputFiles[f] = "In" + f; //$NON-NLS-1$
               }
               // Names are created in order In0, In1, ... and then partly swapped, so the file
               // order varies between regenerations.
               shuffle(inputFiles);

               for(int f=0;f<nbInputFiles;f++) {
                    design.addInputFile(inputFiles[f]);
               }
          }

          int nbOutputFiles = 1+nbFiles/2;
          nbOutputFiles -= rand.nextInt(2+nbOutputFiles/8);
          if(nbOutputFiles>0) {
               String [] outputFiles = new String[nbOutputFiles];
               for(int f=0;f<nbOutputFiles;f++) {
                    outputFiles[f] = "Out" + f; //$NON-NLS-1$
               }
               shuffle(outputFiles);

               for(int f=0;f<nbOutputFiles;f++) {
                    design.addOutputFile(outputFiles[f]);
               }
          }

          BatchGenerator generator = new BatchGenerator(design);
          return generator.generate();
     }
     
     /**
      * Randomly swaps a few elements of an array.
      */
     protected void shuffle(Object [] array) {
          if(array.length<2) {
               return;
          }
          // Example: length 11 gives rand.nextInt(5), so 0 to 4 swap attempts. An attempt that
          // draws the same index twice still counts but swaps nothing.
          int nbSwap = rand.nextInt(4+array.length/8);
          int leftIdx, rightIdx;
          while(nbSwap>0) {
               leftIdx = rand.nextInt(array.length);
               rightIdx = rand.nextInt(array.length);
               if(leftIdx!=rightIdx) {
                    Object tmp = array[leftIdx];
                    array[leftIdx]=array[rightIdx];
                    array[rightIdx]=tmp;
               }
               nbSwap--;
          }
     }
     
     /**
      * Picks one of four edit kinds with equal chance and builds the expected text from the text
      * read before the edit. It then submits the edit through handler.replaceText and lets check()
      * compare. Removed and inserted lengths are at most totalLength/10. Example with 100
      * characters: an insertion goes at 0..100 with 0..10 characters, and a removal starts in [0,
      * 100-removeLength).
      */
     protected void makeChange() {
          CharSequence text = handler.getSourceCodeMixer().text();
          int totalLength = text.length();
          
          // Select the kind of modification: a random start index, a random stop index, and random text to insert
          int start = 0;
          int stop = 0;
          int removeLength = 0;
          String toInsert = "";
          switch (rand.nextInt(4)) {
          case 0 : {
               // Point insertion
               removeLength = 0;
               // The insertion point may equal totalLength, which appends at the very end.
               start = stop = rand.nextInt(totalLength+1);
               toInsert = makeTextToInsert(rand.nextInt(1+totalLength/10));
               break;
          }
          case 1 : {
               // Point removal
               removeLength = rand.nextInt(1+totalLength/10);
               // start is below totalLength-removeLength, so stop stays at most totalLength-1.
               start = rand.nextInt(totalLength-removeLength);
               stop = start+removeLength;
               break;
          }
          case 2 : {
               // Point replacement
               removeLength = rand.nextInt(1+totalLength/10);
               start = rand.nextInt(totalLength-removeLength);
               stop = start+removeLength;
               toInsert = makeTextToInsert(rand.nextInt(1+totalLength/10));
               break;
          }
          case 3 : {
               // Replacement by the same text
               removeLength = rand.nextInt(1+totalLength/10);
               start = rand.nextInt(totalLength-removeLength);
               stop = start+removeLength;
               // Reinserting the removed slice leaves the text identical, which tests a change
               // that alters nothing visible.
               toInsert = text.subSequence(start, stop).toString();
               break;
          }
          }
         
          // Compute new text to compare
          StringBuffer result = new StringBuffer(totalLength+toInsert.length()-removeLength);
          // Expected text is the prefix before start, then toInsert, then the suffix from stop.
          result.append(text.subSequence(0, start));
          result.append(toInsert);
          result.append(text.subSequence(stop, totalLength));
          
          // The modification goes through the event handler
          handler.replaceText(start, stop, toInsert);
          
          // check() reads the mixer text again, after the handler applied the edit.
          check(result);
     }
     
     protected void check(StringBuffer buf) {
          if(checkConsistency) {
               ((UserChangesMgr)handler.getSourceCodeMixer()).concistencyCheck();
          }

          CharSequence text = handler.getSourceCodeMixer().text();
          
          // Compare the results
          int len = text.length();
          // Length is compared first, so the character loop can index both sequences with the same
          // bound.
          if(buf.length()!=len) {
               throw new RuntimeException("Wrong length at test #" + testCount);
          }
          // Compares from the last character to the first; the first mismatch throws.
          while(--len>=0) {
               if(text.charAt(len)!=buf.charAt(len)) {
                    throw new RuntimeException("Wrong text at test #" + testCount);
               }
          }
          
          testCount++;
     }
     
     /**
      * Select text to insert : in order to be able to reuse older node structure (reconciliation).
      */
     protected String makeTextToInsert(int length) {
          CharSequence text = handler.getSourceCodeMixer().text();
          // idx is drawn in [0, text.length()-length), so the slice fits inside the current text.
          int idx = rand.nextInt(text.length()-length);
          return text.subSequence(idx, idx+length).toString();
     }

     /**
      * Debug helpers not called by test(); they print the tag tree and the node list.
      */
     protected void printTags(GeneratedInfo generated) {
          StringBuffer buffer = new StringBuffer();
          showTags(generated, buffer);
          System.out.println(buffer);
     }
     
     protected void printNodes(SourceCodeMixer mixer) {
          StringBuffer buffer = new StringBuffer();
          showNodes(mixer, buffer);
          System.out.println(buffer);
     }
     
     protected void showTags(GeneratedInfo generated, StringBuffer buffer) {
          showTag(generated.getRootTag(), buffer);
     }

     /**
      * Indents four spaces per depth level, then recurses into the sons, so children follow their
      * parent in pre-order.
      */
     protected void showTag(GeneratedTag tag, StringBuffer buffer) {
          for(int i=0;i<tag.getDepth();i++) {
               buffer.append("    ");
          }
          buffer.append(tag).append('\n');
          for(Iterator subTags = tag.sons().iterator(); subTags.hasNext(); ) {
               showTag((GeneratedTag)subTags.next(), buffer);
          }
     }
     
     protected void showNodes(SourceCodeMixer mixer, StringBuffer buffer) {
          for(Iterator nodes = mixer.nodes(false); nodes.hasNext(); ) {
        	  TextNode node = (TextNode) nodes.next();
               showNode(node, buffer);
          }
     }
     
     /**
      * Writes one line per node: its string form followed by [startIndex,stopIndex].
      */
     protected void showNode(TextNode node, StringBuffer buffer) {
          for(int i=0;i<node.getDepth();i++) {
               buffer.append("    ");
          }
          buffer.append(node).append('[').append(node.startIndex()).append(',').append(node.stopIndex()).append(']').append('\n');
     }

     /**
      * Reconcile extension that always chooses the first proposed new anchor.
      */
     static class EglAnchorChooser implements ReconcileExtension, 
     	IReconcileExtension {

		public EglAnchorChooser() {
		}

		@Override
		public int getInvocationCondition() {
			return 2;
		}

		@Override
		public void reconciliationStart() {
			// Nothing to do
		}

		/**
		 * If no new anchor is proposed, Iterator.next throws NoSuchElementException.
		 */
		@Override
		public NodeAnchor findNewAnchor(AnchorProposal proposal) {
	        // Take the first proposed new node anchor
	        return (NodeAnchor)proposal.proposedNewAnchors().next();
		}

		@Override
		public void reconciliationStop() {
			// Nothing to do
		}

		/**
		 * Returns null instead of a list of intervals.
		 */
		public List<IReconcileTextInterval> dispatchReconcileTextIntervals(
				List<IReconcileLocationInterval> reconcileLitlist,
				List<IReconcileTextInterval> reconcilerTilist,
				List<IProblem> problemlist,
				ITextAnalyzer ita) {
			// Nothing done by this reconcile extension
			return null;
		}

		public Iterator<IProblem.IQuickFixAction> actions(IProblem problem) {
			return null;
		}

		/**
		 * Returns the given problems unchanged, so none is filtered out.
		 */
		public List<IProblem> validateReconcileProblems(List<IProblem> problemlist) {
			return problemlist;
		}
     
     }     

}
