#!/bin/sh
# Stand-in for the native Pacbase error-label generator script GEO35 (not rebuilt here).
# Called by com.ibm.pdp.liberr.generate.LibelGeneration through PacbaseProcessBuilder as
#   sh GEO35.sh GENERATOR_DIR INPUT_FILE DESTINATION TEMP_DIR ENTITY DRIVE
# INPUT_FILE holds the sorted 100-character W300 records the code wrote. This writes DESTINATION,
# the error-label file: one line a record, its key (columns 1-23: application, type, entity,
# error group, error type, label number, page), its criticity (23) and its label text (24-89).
[ -r "$2" ] || { echo "GEO35: no input file $2" >&2; exit 1; }
crlf() { awk '{ printf "%s\r\n", $0 }'; }
tr -d '\r' < "$2" | cut -c1-89 | sed 's/ *$//' | crlf > "$3" || exit 1
echo "GEO35: $(wc -l < "$3") error labels of $5 written to $3"
