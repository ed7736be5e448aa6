#!/bin/sh
# Stand-in for the native Pacbase generator script ScriptGprt35 (not rebuilt here): batch program generation, called by com.ibm.pdp.w3.generate.analyser.pacmodeltow3model.PacbaseGeneration.
# Called through PacbaseModelService.instanciateProcess as
#   sh ScriptGprt35.sh GENERATOR_DIR SESSION TEMP_DIR COBOL_FILE CBLGEN_FILE W1_FILE W2_FILE LANGUAGE DRIVE
# W1_FILE and W2_FILE hold the sorted W3 lines the code wrote; the program's own line is the one
# with B in column 18 and 0 in columns 43-44, its code in columns 62-67 (after the 57 columns of
# the common part). This writes the COBOL file: the program of that code, its identification
# listing the W1 lines as comment lines, its data division and its procedure division; and the
# generated info (cblgen) that the macro merge and the micro-patterns read: the same text in a
# <GeneratedInfo> whose root tag carries the model "batch" and holds the entity's tag (sort 1), the
# DATA-DIVISION tag (sort 160) and the PROCEDURE tag (sort 9). DATA-DIVISION holds WSS-BEGIN, the
# working-storage section (sort 19999), and WSS-CONTINUATION (sort 3): the date area DATCE, where
# the date micro-patterns add their areas, and the areas the WF micro-pattern places its own by,
# each a tag in the order and with the sort of the list below; those that hold nothing for this
# program are a comment line of their name.
[ -r "$6" ] || { echo "ScriptGprt35: no input file $6" >&2; exit 1; }
w1="$6"
code=$(tr -d '\r' < "$w1" | awk 'substr($0, 18, 1) == "B" && substr($0, 43, 2) == "0 " { print substr($0, 62, 6); exit }' | sed 's/ *$//')
[ -n "$code" ] || { echo "ScriptGprt35: no program line in $6" >&2; exit 1; }
lines() { tr -d '\r' < "$w1" | sed 's/ *$//; s/^/      * /'; }
ident() { printf '       IDENTIFICATION DIVISION.\n       PROGRAM-ID.  %s.\n' "$code"; lines; }
data() { printf '       DATA DIVISION.\n'; }
wss() { printf '       WORKING-STORAGE SECTION.\n'; }
datce() { printf '       01  DATCE.\n           05  CENTUR  PICTURE XX.\n           05  DATOR.\n             10  DATOA  PICTURE XX.\n             10  DATOM  PICTURE XX.\n             10  DATOJ  PICTURE XX.\n'; }
areas='CONDITIONAL-VARIABLES 31
INDEXES 32
INDEXES-AUTO 4
FILE-COUNTERS 41
STATUS-AREA 42
CAT-TAB 43
REPORT-VAR 44
LABEL 45
USERS-AREAS 7'
area() { if [ "$1" = INDEXES ]; then printf '       01  INDICES.\n           05  TALLI  PICTURE S9(4).\n'; else printf '      * %s\n' "$1"; fi; }
proc() { printf '       PROCEDURE DIVISION.\n'; }
crlf() { awk '{ printf "%s\r\n", $0 }'; }
xml() { sed 's/&/\&amp;/g; s/</\&lt;/g; s/>/\&gt;/g; s/"/\&quot;/g'; }
{ ident; data; wss; datce; echo "$areas" | while read -r name sort; do area "$name"; done; proc; } | crlf > "$4" || exit 1
{
  printf '<GeneratedInfo ignoreCase="true" freeFormatting="true"><Text><tag name="%s" model="batch"><tag name="ENTITY_%s" sort="1">' "$code" "$code"
  ident | xml
  printf '</tag name="ENTITY_%s"><tag name="DATA-DIVISION" sort="160     ">' "$code"
  data | xml
  printf '<tag name="WSS-BEGIN" sort="19999   ">'
  wss | xml
  printf '</tag name="WSS-BEGIN"><tag name="WSS-CONTINUATION" sort="3">'
  datce | xml
  echo "$areas" | while read -r name sort; do
    printf '<tag name="%s" sort="%s">' "$name" "$sort"
    area "$name" | xml
    printf '</tag name="%s">' "$name"
  done
  printf '</tag name="WSS-CONTINUATION"></tag name="DATA-DIVISION"><tag name="PROCEDURE" sort="9">'
  proc | xml
  printf '</tag name="PROCEDURE"></tag name="%s"></Text></GeneratedInfo>\n' "$code"
} | crlf > "$5" || exit 1
echo "ScriptGprt35: $(wc -l < "$6") lines of $code written to $4"
