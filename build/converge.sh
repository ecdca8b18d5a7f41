#!/usr/bin/env bash
# Compiles, moves each file with a compile error back under "# does not compile yet" in
# excluded-sources.txt, and repeats until the build passes. Run from the project root.
# For merges of branches: git config merge.exclusions.driver "python3 build/merge-exclusions.py %O %A %B"
# and "excluded-sources.txt merge=exclusions" in .git/info/attributes.
log=$(mktemp)
for i in $(seq 1 "${1:-15}"); do
  # Stale classes of files excluded since the last pass would satisfy their callers: start clean.
  rm -rf target/classes
  mvn -B -o compile > "$log" 2>&1
  if grep -q 'BUILD SUCCESS' "$log"; then echo "pass $i: BUILD SUCCESS"; exit 0; fi
  n=$(python3 "$(dirname "$0")/exclude-failing.py" "$log" .)
  echo "pass $i: excluded $n more"
  if [ "$n" = 0 ]; then echo "no file to exclude; see $log"; grep ERROR "$log" | head -20; exit 1; fi
done
