#!/usr/bin/env bash
# Developer check, not part of the build: compiles every source (src/main/java, stubs/java and the
# generated R) with javac into a temporary folder and prints the errors in files whose path matches $1.
base=$(cd "$(dirname "$0")/.." && pwd)
out=$(mktemp -d)
find "$base/src/main/java" "$base/stubs/java" "$base/target/generated-sources/r" -name '*.java' 2>/dev/null > "$out/sources"
javac -proc:none -encoding UTF-8 -source 8 -target 8 -nowarn -Xmaxerrs 100000 -Xlint:-options \
  -d "$out" -cp "$(cat "$base/target/cp.txt")$(printf ':%s' "$base"/target/aars/*/classes.jar)" @"$out/sources" > "$out/log" 2>&1
sed -i "s|$base/||" "$out/log"
awk -v re="${1:-.}" '/\.java:[0-9]+: error/ { show = ($0 ~ re); if (show) n++ } /^[0-9]+ errors?$/ { show = 0 } show { print } END { print "errors matching: " n+0 }' "$out/log" | tail -n 600
echo "errors in all: $(grep -cE '\.java:[0-9]+: error' "$out/log")"
rm -rf "$out"
